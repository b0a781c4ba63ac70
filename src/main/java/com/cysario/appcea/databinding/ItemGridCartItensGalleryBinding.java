/*
 * Wraps the item_grid_cart_itens_gallery layout, a LinearLayout root holding one required
 * ImageView, in a typed binding. inflate builds the tree and passes it to bind, which looks up
 * ivPicProduct and is the only caller of the private constructor.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemGridCartItensGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPicProduct;

    private ItemGridCartItensGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPicProduct) {
        this.rootView = rootView;
        this.ivPicProduct = ivPicProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridCartItensGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridCartItensGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_grid_cart_itens_gallery, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridCartItensGalleryBinding bind(@NonNull View rootView) {
        // Breaks out of missingId with the id of the first required view not found.
        int id;
        // With one lookup, the break can only occur with id set to ivPicProduct, so that is the
        // only name the error below can report.
        missingId: {
            id = R.id.ivPicProduct;
            ImageView ivPicProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivPicProduct == null) {
                break missingId;
            }

            // The root is cast only after the image is found, so a missing image is reported
            // before a wrong root type would be.
            return new ItemGridCartItensGalleryBinding((LinearLayout) rootView, ivPicProduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
