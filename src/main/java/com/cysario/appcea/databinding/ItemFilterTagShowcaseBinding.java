/*
 * Holds typed references to the views of the item_filter_tag_showcase layout. inflate creates the
 * view tree and hands it to bind, which is the only caller of the private constructor; bind finds
 * the card, image button, container and text view in that order, and a NullPointerException names
 * the first absent id. The card, image and container ids are the same ones item_filter_tag_group
 * uses, but here they are expected as CardView, ImageButton and RelativeLayout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemFilterTagShowcaseBinding implements ViewBinding {
    /**
     * The layout root; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvItemFilterTagShowcase;

    @NonNull
    public final ImageButton imgFilterTagShowcase;

    @NonNull
    public final RelativeLayout rlItemTagShowcase;

    @NonNull
    public final TextView txtFilterTagShowcase;

    private ItemFilterTagShowcaseBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvItemFilterTagShowcase, @NonNull ImageButton imgFilterTagShowcase,
            @NonNull RelativeLayout rlItemTagShowcase, @NonNull TextView txtFilterTagShowcase) {
        this.rootView = rootView;
        this.cvItemFilterTagShowcase = cvItemFilterTagShowcase;
        this.imgFilterTagShowcase = imgFilterTagShowcase;
        this.rlItemTagShowcase = rlItemTagShowcase;
        this.txtFilterTagShowcase = txtFilterTagShowcase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterTagShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterTagShowcaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with parent only supplying layout params, then adds the view itself
        // when asked; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_filter_tag_showcase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterTagShowcaseBinding bind(@NonNull View rootView) {
        // Breaks out of missingId with the id of the first required view not found.
        int id;
        // Each lookup sets id before it searches, so after a break id names the view that was
        // absent; for example, a missing txt_filter_tag_showcase yields a message ending in that
        // resource name.
        missingId: {
            id = R.id.cv_item_filter_tag_showcase;
            CardView cvItemFilterTagShowcase = ViewBindings.findChildViewById(rootView, id);
            if (cvItemFilterTagShowcase == null) {
                break missingId;
            }

            id = R.id.img_filter_tag_showcase;
            // A view with this id that is not an ImageButton throws ClassCastException at this
            // assignment, before the null check is reached.
            ImageButton imgFilterTagShowcase = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterTagShowcase == null) {
                break missingId;
            }

            id = R.id.rl_item_tag_showcase;
            RelativeLayout rlItemTagShowcase = ViewBindings.findChildViewById(rootView, id);
            if (rlItemTagShowcase == null) {
                break missingId;
            }

            id = R.id.txt_filter_tag_showcase;
            TextView txtFilterTagShowcase = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterTagShowcase == null) {
                break missingId;
            }

            return new ItemFilterTagShowcaseBinding((LinearLayout) rootView, cvItemFilterTagShowcase,
                    imgFilterTagShowcase, rlItemTagShowcase, txtFilterTagShowcase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
