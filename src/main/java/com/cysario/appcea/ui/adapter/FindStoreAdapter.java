/*
 * Pages store cards in a ViewPager, one card per StoreViewModel, showing its name and its opening
 * hours parsed as HTML; tapping a card hands the store to FindStoreFragment.showStoreDetail. Each
 * page's key object is its inflated root view, which isViewFromObject and destroyItem cast to
 * RelativeLayout, so the row layout's root must be one. getItemPosition returning POSITION_NONE
 * makes every page rebuild after notifyDataSetChanged, so setItemList followed by a notify
 * refreshes all cards.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.ui.fragment.FindStoreFragment;

import java.util.List;

public class FindStoreAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    private List<StoreViewModel> itemList;
    private FindStoreFragment fragment;

    public FindStoreAdapter(Context mContext, FindStoreFragment fragment, List<StoreViewModel> itemList) {
        this.mContext = mContext;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragment = fragment;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (this.itemList != null)
            return this.itemList.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.find_store_row, container, false);
        // The pager expects instantiateItem to add the view to the container itself before
        // returning it as the page key.
        container.addView(itemView);

        final RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rlCard);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        TextView tvSchedule = (TextView) itemView.findViewById(R.id.tvSchedule);


        // Only the final card of two or more gets its own margins; e.g. with 3 stores only
        // position 2 does, and a lone store keeps the layout's own params.
        if (position > 0 && position == getCount() - 1) {

            // The new params keep the card's current width but wrap its height; setMargins takes
            // pixels, so these margins do not scale with screen density.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    new LinearLayout.LayoutParams(rl.getLayoutParams().width, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.setMargins(30, 0, 20, 0); //side margins for the last card
            rl.setLayoutParams(params);
            rl.requestLayout();
        }

        final StoreViewModel store = itemList.get(position);

        tvTitle.setText(store.getName());
        tvSchedule.setText(Html.fromHtml(store.getOpeningHours()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.showStoreDetail(store);
            }
        });

        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // With several stores each page takes 80% of the width so the next card peeks in; a single
        // store fills the pager.
        if (this.getItemList().size() == 1)
            return 1.0f;
        else
            return 0.8f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    public List<StoreViewModel> getItemList() {
        return this.itemList;
    }

    public void setItemList(List<StoreViewModel> itemList) {
        this.itemList = itemList;
    }
}
