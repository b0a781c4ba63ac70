/*
 * A ViewPager adapter that inflates one page per layout resource id. It fills each page's banner
 * image, icon, title and subtitle from either the app discount or the voucher discount of the
 * DiscountBannersType given at construction. Which discount lands on which page depends on flags
 * from SessionFirebaseManager, the SessionManager setting for showing discounts inside the store
 * and, under the pilot flag, location permission. Banner images are chosen per screen density.
 * instantiateItem stores the new page's views in shared fields before any helper runs, because the
 * text helpers write through those fields rather than through the view they are given.
 */
package com.cysario.appcea.ui.adapter.Access;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.discount.DiscountBannerResolution;
import com.cysario.appcea.domian.model.discount.DiscountBannersType;
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper;
import com.cysario.appcea.util.CustomLocation;
import com.cysario.appcea.util.SessionFirebaseManager;
import com.cysario.appcea.util.SessionManager;

import ela.cea.sdk.components.ElaTextView;

public class AccessViewPagerAdapter
extends PagerAdapter {
    Context context;
    DiscountBannersType banners;
    int[] layouts;
    private LayoutInflater layoutInflater;
    /**
     * These four views belong to the page most recently built by instantiateItem and are
     * overwritten on each call, so the helpers always target the page currently being built.
     */
    ElaTextView subtitle;
    ElaTextView title;
    ImageView icon;
    ImageView imageView;

    public AccessViewPagerAdapter(int[] layouts, Context context, DiscountBannersType discountBannersType) {
        this.layouts = layouts;
        this.context = context;
        this.banners = discountBannersType;
    }

    /**
     * Page 0 gets the app discount and any other position gets the voucher discount.
     */
    private void setBannerAppFirst(ImageView imageView, int position, View view) {
        if (position == 0) {
            this.setImageView(imageView, this.banners.getDiscountApp().getImages());
            this.setBannerAppText(view);
        } else {
            this.setImageView(imageView, this.banners.getDiscountVoucher().getImages());
            this.setBannerStoreText(view);
        }
    }

    /**
     * Position is ignored, so every page shows the app discount however many layouts there are.
     */
    private void setBannerAppOnly(ImageView imageView, View view) {
        this.setImageView(imageView, this.banners.getDiscountApp().getImages());
        this.setBannerAppText(view);
    }

    /**
     * The icon loads asynchronously through Glide, while title and subtitle are set at once from
     * the same app discount.
     */
    private void setBannerAppText(View view) {
        Glide.with(this.context).asDrawable().load(this.banners.getDiscountApp().getIcon()).into(this.icon);
        this.title.setText(this.banners.getDiscountApp().getTitle());
        this.subtitle.setText(this.banners.getDiscountApp().getSubtitle());
    }

    /**
     * This mirrors setBannerAppFirst: page 0 gets the voucher discount and any other position gets
     * the app discount.
     */
    private void setBannerStoreFirst(ImageView imageView, int position, View view) {
        if (position == 0) {
            this.setImageView(imageView, this.banners.getDiscountVoucher().getImages());
            this.setBannerStoreText(view);
        } else {
            this.setImageView(imageView, this.banners.getDiscountApp().getImages());
            this.setBannerAppText(view);
        }
    }

    private void setBannerStoreText(View view) {
        Glide.with(this.context).asDrawable().load(this.banners.getDiscountVoucher().getIcon()).into(this.icon);
        this.title.setText(this.banners.getDiscountVoucher().getTitle());
        this.subtitle.setText(this.banners.getDiscountVoucher().getSubtitle());
    }

    /**
     * The density name is first mapped to an index, and the nested conditional then picks the
     * matching URL. For example, "HDPI" gives 1 and so getHdpi(). Index 4 (XHDPI) and the default
     * -1 both fall through to getXhdpi(), so an unrecognised name loads the xhdpi image.
     */
    private void setImageView(ImageView imageView, DiscountBannerResolution resolution) {
        String string = ScreenHelper.INSTANCE.getScreenResolution().getResolutionName();
        int densityIndex;
        switch (string) {
            case "XXHDPI": {
                densityIndex = 2;
                break;
            }
            case "XXXHDPI": {
                densityIndex = 3;
                break;
            }
            case "HDPI": {
                densityIndex = 1;
                break;
            }
            case "MDPI": {
                densityIndex = 0;
                break;
            }
            case "XHDPI": {
                densityIndex = 4;
                break;
            }
            default: {
                densityIndex = -1;
                break;
            }
        }
        string = densityIndex != 0 ? (densityIndex != 1 ? (densityIndex != 2 ? (densityIndex != 3 ? resolution.getXhdpi() : resolution.getXxxhdpi()) : resolution.getXxhdpi()) : resolution.getHdpi()) : resolution.getMdpi();
        // The request is bound to the application context rather than to an activity, so Glide
        // does not tie it to an activity's lifecycle.
        Glide.with(imageView.getContext().getApplicationContext()).load(string).into(imageView);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The object removed here is the page view that instantiateItem returned.
        viewGroup.removeView((View)object);
    }

    @Override
    public int getCount() {
        return this.layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The string names the same service as Context.LAYOUT_INFLATER_SERVICE.
        this.layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        // The page is inflated without attaching and then added explicitly, because a PagerAdapter
        // must place each page into the container itself.
        View view = this.layoutInflater.inflate(this.layouts[position], viewGroup, false);
        viewGroup.addView(view);
        this.imageView = view.findViewById(R.id.access_banner);
        this.icon = view.findViewById(R.id.access_banner_icon);
        this.title = view.findViewById(R.id.access_banner_title);
        this.subtitle = view.findViewById(R.id.access_banner_subtitle);
        // If discounts are off, every page shows the app discount. With discounts on and the pilot
        // on, pages go store-first only when inside-store display and location permission both
        // hold, and otherwise show the app discount only. With the pilot off, the inside-store
        // setting alone picks store-first or app-first. Example: discounts on, pilot off,
        // inside-store false gives page 0 the app discount and page 1 the voucher.
        if (SessionFirebaseManager.getInstance(this.context).isFeatureDiscountEnabled()) {
            if (SessionFirebaseManager.getInstance(this.context).isFeatureDiscountPilotoEnabled()) {
                if (SessionManager.getInstance(this.context).showDiscountInsideStore() && CustomLocation.Companion.newInstance(this.context).hasPermissionToAccessLocation()) {
                    this.setBannerStoreFirst(this.imageView, position, view);
                } else {
                    this.setBannerAppOnly(this.imageView, view);
                }
            } else if (SessionManager.getInstance(this.context).showDiscountInsideStore()) {
                this.setBannerStoreFirst(this.imageView, position, view);
            } else {
                this.setBannerAppFirst(this.imageView, position, view);
            }
        } else {
            this.setBannerAppOnly(this.imageView, view);
        }
        // The returned view is the key that isViewFromObject compares by identity.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
