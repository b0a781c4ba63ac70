/*
 * Builds pager pages from layout resource IDs: each page is inflated when the pager asks for it
 * and added to the container. The view itself is returned as the page key, which isViewFromObject
 * matches by identity and destroyItem removes.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter  extends PagerAdapter {

    private LayoutInflater layoutInflater;
    int[] layouts;
    Context context;

    public ViewPagerAdapter(int[] layouts, Context context){

        this.layouts = layouts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added by hand, so the same view can be returned as
        // the key.
        View v = layoutInflater.inflate(layouts[position], container, false);
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        View v = (View) object;
        container.removeView(v);
    }

}
