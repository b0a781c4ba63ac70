/*
 * Binds the product banner layout, a LinearLayout root holding a CardView, an ImageView and an
 * ElaTextView. bind looks up these three children by id in order and throws with the resource name
 * of the first one absent. The root is not looked up but cast and stored both as rootView and as
 * vHighlightTag, so those two fields refer to the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class LayoutProductBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvHighlightTag;

    @NonNull
    public final ImageView ivHighlightTag;

    /**
     * The found view is cast to ElaTextView on assignment, so a layout that declares another class
     * under this id fails with ClassCastException rather than the absent-view error.
     */
    @NonNull
    public final ElaTextView tvHighlightTag;

    @NonNull
    public final LinearLayout vHighlightTag;

    private LayoutProductBannerBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvHighlightTag, @NonNull ImageView ivHighlightTag,
            @NonNull ElaTextView tvHighlightTag, @NonNull LinearLayout vHighlightTag) {
        this.rootView = rootView;
        this.cvHighlightTag = cvHighlightTag;
        this.ivHighlightTag = ivHighlightTag;
        this.tvHighlightTag = tvHighlightTag;
        this.vHighlightTag = vHighlightTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards with addView, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_product_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is set before its lookup, so a break leaves id naming the first child that was
        // not found.
        missingId: {
            id = R.id.cv_highlightTag;
            CardView cvHighlightTag = ViewBindings.findChildViewById(rootView, id);
            if (cvHighlightTag == null) {
                break missingId;
            }

            id = R.id.iv_highlightTag;
            ImageView ivHighlightTag = ViewBindings.findChildViewById(rootView, id);
            if (ivHighlightTag == null) {
                break missingId;
            }

            id = R.id.tv_highlightTag;
            ElaTextView tvHighlightTag = ViewBindings.findChildViewById(rootView, id);
            if (tvHighlightTag == null) {
                break missingId;
            }

            // Only casts the root, so it cannot trigger the absent-view error; a root that is not
            // a LinearLayout throws ClassCastException here.
            LinearLayout vHighlightTag = (LinearLayout) rootView;

            return new LayoutProductBannerBinding((LinearLayout) rootView, cvHighlightTag,
                    ivHighlightTag, tvHighlightTag, vHighlightTag);
        }
        // id holds the last value assigned before the break, for example R.id.iv_highlightTag when
        // the card is found but the image is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
