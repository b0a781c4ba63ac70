/*
 * Binds a layout whose root view is itself the banner, so there are no child lookups. bind only
 * checks for null and casts, and rootView and bannerCeaPay end up as the same object. Both inflate
 * overloads create the view detached, optionally add it to the parent, and then call bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBanner;

/**
 * ViewBinding para o layout item_pdp_ceapay.xml.
 * Root é CeaPayBanner.
 */
public final class ItemPdpCeapayBinding implements ViewBinding {

    @NonNull
    private final CeaPayBanner rootView;

    /**
     * Same instance as rootView, exposed under the name of the banner element.
     */
    @NonNull
    public final CeaPayBanner bannerCeaPay;

    private ItemPdpCeapayBinding(@NonNull CeaPayBanner rootView,
                                 @NonNull CeaPayBanner bannerCeaPay) {
        this.rootView = rootView;
        this.bannerCeaPay = bannerCeaPay;
    }

    @Override
    @NonNull
    public CeaPayBanner getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpCeapayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpCeapayBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the banner root. The parent, when given,
        // only supplies LayoutParams before the optional addView.
        View root = inflater.inflate(R.layout.item_pdp_ceapay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpCeapayBinding bind(@NonNull View rootView) {
        // Without this check, a null would pass the cast below and yield a binding whose fields
        // are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView é o próprio bannerCeaPay
        CeaPayBanner bannerCeaPay = (CeaPayBanner) rootView;
        return new ItemPdpCeapayBinding(bannerCeaPay, bannerCeaPay);
    }
}
