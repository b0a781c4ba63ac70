/*
 * A toolbar that inflates its own layout and wires up a search field, two image buttons, a home
 * button and a title that opens a drop-down list of strings. Callers configure it through
 * buildToolbar, which sets icons, title and the click callback, and creates the list adapter only
 * when a list is given; otherwise the drop-down arrow is hidden. Button clicks all go through one
 * listener factory keyed by the TypeButton constants and end in the OnClickToolbarDropDown
 * callback. Expanding the list hides the home button and shows a backdrop, and picking an item or
 * tapping the backdrop collapses it again. Opening the search hides the title and side buttons,
 * and closing it restores them.
 */
package com.cysario.appcea.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.adapter.DropDownAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@SuppressLint("ViewConstructor")
@SuppressWarnings({"FieldCanBeLocal", "SameParameterValue", "unused"})
public class ToolbarDropDownCustomView extends LinearLayout {
    private static final int BADGE_NUMBER_NONE = -1;
    // Starts empty, so buildToolbar applies a hint and styles the search text only if
    // setSearchHint was called before it.
    private String searchHint = "";
    private RecyclerView recycler;

    private RelativeLayout rlBackgroundToobal;
    private RelativeLayout rlBackgroung;
    private TextView tvTitle;
    private ImageView ivHome;
    private FrameLayout frameThree;
    private FrameLayout frameIvThree;
    private ImageView ivThree;
    private ImageView ivBadgeThree;
    private ImageView ivTwo;
    private ImageView ivDropDown;
    private SearchView ivOne;
    // Set only by buildToolbar with a non-null list; hideForSearch uses its null state to decide
    // whether the drop-down arrow may reappear.
    private List<String> mList;
    // Null until buildToolbar runs; every click path checks it first, so taps before then do
    // nothing.
    private OnClickToolbarDropDown mListener;
    private OnSearchListener mSearchListener;
    private Context mContext;
    private OnClickClose onClickcloseListener;

    // Identify which button a shared click listener serves; ONE is wired up but triggers no
    // callback.
    public static final int ONE = 0;
    public static final int TWO = 1;
    public static final int THREE = 2;
    public static final int HOME = 3;
    public static final int DROPDOWN = 4;

    @IntDef({ONE, TWO, THREE, HOME, DROPDOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeButton {}

    public interface OnClickToolbarDropDown {
        void clickButtonHome();
        void clickButtonThree();
        void clickButtonTwo();
        void clickDropDown();
        void clickItem(String desc, int position);
    }

    public interface OnSearchListener {
        void onSearchOpen();
        void onSearchClose();
    }

    public interface OnClickClose {
        void clickClose();
    }

    // Both constructors inflate and bind the child views at once, so every view field is ready as
    // soon as the object exists.
    public ToolbarDropDownCustomView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ToolbarDropDownCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    // Looks the separator up in the hierarchy on each call rather than keeping a field for it.
    public void showSeparateLine(boolean visible) {
        View view = findViewById(R.id.line_separatedLine);

        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // Acts only for THREE and ignores any other type: it tints the badge with the given color
    // resource and shows it when the boolean is true, hiding it otherwise.
    public void setBadge(int type, @ColorRes int theCorValida, boolean quantidadeCorValida) {

        if (type == THREE) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), theCorValida);
            ImageViewCompat.setImageTintList(ivBadgeThree, colorStateList);

            ivBadgeThree.setVisibility(quantidadeCorValida ? VISIBLE : GONE);
        }
    }

    // Ignored when no adapter is set or the list is empty, which is the case when buildToolbar got
    // no list. It toggles on the recycler's current visibility and reports clickDropDown after
    // toggling. mListener is known to be non-null because the only caller checks it.
    private void clickDropDown() {
        if (recycler.getAdapter() != null && recycler.getAdapter().getItemCount() != 0) {
            if (recycler.getVisibility() == VISIBLE) {
                collapse();
            } else {
                expand();
            }
            mListener.clickDropDown();
        }
    }

    // Restores the down arrow, hides the list and backdrop and brings back the home button. It
    // expects an adapter; the backdrop that also calls it only becomes visible through expand,
    // which runs only when an adapter exists.
    private void collapse() {
        ivDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_down));
        recycler.setVisibility(GONE);
        ivHome.setVisibility(VISIBLE);
        rlBackgroung.setVisibility(GONE);
        recycler.requestLayout();
        recycler.getAdapter().notifyDataSetChanged();
    }

    // Shows the up arrow, the list and the backdrop, and hides home. It installs a fresh vertical
    // layout manager each time, replacing the one from setAdapter, then gives the list focus.
    private void expand() {
        ivDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_drop_up));
        recycler.setVisibility(VISIBLE);
        ivHome.setVisibility(GONE);
        rlBackgroung.setVisibility(VISIBLE);
        recycler.requestLayout();
        recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recycler.getAdapter().notifyDataSetChanged();
        recycler.requestFocus();
    }

    // The returned listener captures its type, so one instance serves each button.
    private View.OnClickListener getOnClickListener(final @TypeButton int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    switch (type) {
                        case ONE:
                            break;
                        case TWO:
                            mListener.clickButtonTwo();
                            break;
                        case THREE:
                            mListener.clickButtonThree();
                            break;
                        case HOME:
                            mListener.clickButtonHome();
                            break;
                        case DROPDOWN:
                            clickDropDown();
                            break;
                        default:
                    }
                }
            }
        };
    }

    private View getView(View v, int resId) {
        return v.findViewById(resId);
    }

    private void init() {
        View v;
        // Inflated with no parent, so the layout root's own layout params are dropped and addView
        // at the end attaches it with this LinearLayout's defaults.
        v = LayoutInflater.from(mContext).inflate(R.layout.view_toolbar_drop_down_custom, null);

        setIvOne((SearchView) getView(v, R.id.iv_icon_one));
        ivTwo = (ImageView) getView(v, R.id.iv_icon_two);
        ivThree = (ImageView) getView(v, R.id.iv_icon_three);
        ivBadgeThree = (ImageView) getView(v, R.id.iv_badge_three);
        // frameThree and frameIvThree are bound to the same id and so point at the same view.
        frameThree = (FrameLayout) getView(v, R.id.frame_icon_three);
        ivHome = (ImageView) getView(v, R.id.iv_icon_home);
        ivDropDown = (ImageView) getView(v, R.id.iv_drop_down);
        tvTitle = v.findViewById(R.id.tv_title);
        recycler = v.findViewById(R.id.recycler);
        rlBackgroundToobal = v.findViewById(R.id.rl_background_toolbar);
        rlBackgroung = v.findViewById(R.id.rlBackgroung);
        frameIvThree = v.findViewById(R.id.frame_icon_three);

        // Must come after the views are bound, since it attaches listeners to them.
        setListeners();

        getIvOne().setOnSearchClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the search hides the title, side buttons and arrow to make room for the
                // query field.
                hideForSearch(GONE);
                if (mSearchListener != null) {
                    mSearchListener.onSearchOpen();
                }
            }
        });

        getIvOne().setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                hideForSearch(View.VISIBLE);
                if (onClickcloseListener != null) {
                    onClickcloseListener.clickClose();
                }
                if (mSearchListener != null) {
                    mSearchListener.onSearchClose();
                }
                // Returning false lets SearchView carry out its default close behavior after the
                // controls are restored and both listeners have been told.
                return false;
            }
        });

        // The backdrop shown behind an expanded list closes it when tapped.
        rlBackgroung.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });

        addView(v);
    }

    private void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Choosing an item puts its text in the title, closes the list, then reports the text and
        // position to the callback.
        recycler.setAdapter(new DropDownAdapter(mContext, mList, new DropDownAdapter.OnClickItemListener() {
            @Override
            public void onClick(String desc, int position) {
				tvTitle.setText(desc);
				collapse();
				if (mListener != null) {
					mListener.clickItem(desc, position);
				}
            }
        }));
    }

    private void setListeners() {
        getIvOne().setOnClickListener(getOnClickListener(ONE));
        ivTwo.setOnClickListener(getOnClickListener(TWO));
        ivThree.setOnClickListener(getOnClickListener(THREE));
        ivHome.setOnClickListener(getOnClickListener(HOME));
        ivDropDown.setOnClickListener(getOnClickListener(DROPDOWN));
        if (mList != null) tvTitle.setOnClickListener(getOnClickListener(DROPDOWN));
        // The title always gets the drop-down listener, so tapping it toggles the list like the
        // arrow does.
        tvTitle.setOnClickListener(getOnClickListener(DROPDOWN));
        if (mList != null) tvTitle.setOnClickListener(getOnClickListener(DROPDOWN));
    }

    public void buildToolbar(@Nullable List<String> mList, String title, Drawable imgTwo, Drawable imgThree, Drawable imgHome, OnClickToolbarDropDown listener, @Nullable SearchView.OnQueryTextListener onQueryTextListener, @Nullable OnClickClose onClickcloseListener) {
        if (getSearchHint() != null && !getSearchHint().isEmpty()) {
            try {
                getIvOne().setQueryHint(getSearchHint());
                // Reaches the SearchView's inner text field by the Material library id to color
                // its text and hint; any failure here is only logged, and the rest of the setup
                // still runs.
                SearchView.SearchAutoComplete cursorDrawable = getIvOne().findViewById(com.google.android.material.R.id.search_src_text);
                cursorDrawable.setTextColor(Color.WHITE);
                cursorDrawable.setHintTextColor(getResources().getColor(R.color.white_opacity));

            } catch (Exception e) {
                Log.d("ToolbarDropDown", "", e);
            }
        }

        getIvOne().setOnQueryTextListener(onQueryTextListener);
        // Reports search open on focus gain and close on focus loss, so onSearchOpen can fire both
        // from this and from the search click.
        getIvOne().setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mSearchListener != null) {
                    if (hasFocus) {
                        mSearchListener.onSearchOpen();
                    } else {
                        mSearchListener.onSearchClose();
                    }
                }
            }
        });
        this.onClickcloseListener = onClickcloseListener;
        ivTwo.setImageDrawable(imgTwo);
        ivThree.setImageDrawable(imgThree);
        ivHome.setImageDrawable(imgHome);
        tvTitle.setText(title);
        mListener = listener;
        // A null list leaves the field as it was and hides the arrow, which makes drop-down taps
        // no-ops.
        if (mList != null) {
            this.mList = mList;
            setAdapter();
        } else {
            ivDropDown.setVisibility(GONE);
        }
    }

    public SearchView getIvOne() {
        return ivOne;
    }

    public String getSearchHint() {
        return searchHint;
    }

    // Expects VISIBLE or GONE. The arrow follows it only when a list exists and stays GONE
    // otherwise; the home button and search field are left alone.
    public void hideForSearch(int visibility) {
        ivTwo.setVisibility(visibility);
        frameThree.setVisibility(visibility);
        if (mList != null) {
            ivDropDown.setVisibility(visibility);
        } else {
            ivDropDown.setVisibility(View.GONE);
        }
        tvTitle.setVisibility(visibility);
    }

    public void setIvOne(SearchView ivOne) {
        this.ivOne = ivOne;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public void setSearchListener(OnSearchListener mListener) {
        mSearchListener = mListener;
    }

    public void setToolbarBackground(Drawable drawable) {
        // The same background goes on the list so the expanded drop-down matches the bar.
        rlBackgroundToobal.setBackground(drawable);
        recycler.setBackground(drawable);
    }

    public void setToolbarBackground(int color) {
        rlBackgroundToobal.setBackgroundColor(color);
        recycler.setBackgroundColor(color);
    }

    // Changes only the search field's visibility, not the other controls.
    public void showHide(boolean visibility) {
        if (visibility) {
            getIvOne().setVisibility(View.VISIBLE);
        } else {
            getIvOne().setVisibility(View.GONE);
        }
    }
}
