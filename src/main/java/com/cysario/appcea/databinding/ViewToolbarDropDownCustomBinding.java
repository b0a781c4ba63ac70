/*
 * Binds the views of the view_toolbar_drop_down_custom layout to typed fields so callers can reach
 * each child without looking it up themselves. Either inflate overload creates the layout and
 * passes its root to bind. bind looks up thirteen children by id, stops at the first one missing,
 * and only then runs the private constructor. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ViewToolbarDropDownCustomBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameIconThree;

  @NonNull
  public final ImageView ivBadgeThree;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivIconHome;

  /**
   * This field is typed as SearchView, unlike the ImageView fields around it, because bind assigns
   * its lookup to a SearchView variable. If the layout uses another widget for this id, the
   * assignment throws ClassCastException, so this type must change along with the layout.
   */
  @NonNull
  public final SearchView ivIconOne;

  @NonNull
  public final ImageView ivIconThree;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final View lineSeparatedLine;

  @NonNull
  public final LinearLayout llToolbarActionIcons;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBackgroundToolbar;

  @NonNull
  public final RelativeLayout rlBackgroung;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ViewToolbarDropDownCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameIconThree, @NonNull ImageView ivBadgeThree,
      @NonNull ImageView ivDropDown, @NonNull ImageView ivIconHome, @NonNull SearchView ivIconOne,
      @NonNull ImageView ivIconThree, @NonNull ImageView ivIconTwo, @NonNull View lineSeparatedLine,
      @NonNull LinearLayout llToolbarActionIcons, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlBackgroundToolbar, @NonNull RelativeLayout rlBackgroung,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameIconThree = frameIconThree;
    this.ivBadgeThree = ivBadgeThree;
    this.ivDropDown = ivDropDown;
    this.ivIconHome = ivIconHome;
    this.ivIconOne = ivIconOne;
    this.ivIconThree = ivIconThree;
    this.ivIconTwo = ivIconTwo;
    this.lineSeparatedLine = lineSeparatedLine;
    this.llToolbarActionIcons = llToolbarActionIcons;
    this.recycler = recycler;
    this.rlBackgroundToolbar = rlBackgroundToolbar;
    this.rlBackgroung = rlBackgroung;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are ignored. The caller must
   * attach getRoot itself.
   */
  @NonNull
  public static ViewToolbarDropDownCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarDropDownCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. The parent only
    // supplies layout params here, and the root is added by hand below, so root stays the layout's
    // own view rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.view_toolbar_drop_down_custom, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, and the first one not found below rootView ends the walk. The
   * error therefore names only that id, even if later ids are also missing.
   */
  @NonNull
  public static ViewToolbarDropDownCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed and
      // the message below can name it.
      id = R.id.frame_icon_three;
      FrameLayout frameIconThree = ViewBindings.findChildViewById(rootView, id);
      if (frameIconThree == null) {
        break missingId;
      }

      id = R.id.iv_badge_three;
      ImageView ivBadgeThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeThree == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_icon_home;
      ImageView ivIconHome = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHome == null) {
        break missingId;
      }

      id = R.id.iv_icon_one;
      SearchView ivIconOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOne == null) {
        break missingId;
      }

      id = R.id.iv_icon_three;
      ImageView ivIconThree = ViewBindings.findChildViewById(rootView, id);
      if (ivIconThree == null) {
        break missingId;
      }

      id = R.id.iv_icon_two;
      ImageView ivIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTwo == null) {
        break missingId;
      }

      id = R.id.line_separatedLine;
      View lineSeparatedLine = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatedLine == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_actionIcons;
      LinearLayout llToolbarActionIcons = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarActionIcons == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_background_toolbar;
      RelativeLayout rlBackgroundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundToolbar == null) {
        break missingId;
      }

      id = R.id.rlBackgroung;
      RelativeLayout rlBackgroung = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroung == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ViewToolbarDropDownCustomBinding((RelativeLayout) rootView, frameIconThree,
          ivBadgeThree, ivDropDown, ivIconHome, ivIconOne, ivIconThree, ivIconTwo,
          lineSeparatedLine, llToolbarActionIcons, recycler, rlBackgroundToolbar, rlBackgroung,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_title produces a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
