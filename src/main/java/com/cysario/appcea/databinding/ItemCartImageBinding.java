/*
 * Binds the image and text view of the item_cart_image layout to fields under a RelativeLayout
 * root. inflate builds the tree and passes its root to bind, which looks up both ids in turn and
 * throws naming the first one it cannot find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemCartImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivItemCartImage;

    @NonNull
    public final TextView tvItemCartImage;

    private ItemCartImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivItemCartImage, @NonNull TextView tvItemCartImage) {
        this.rootView = rootView;
        this.ivItemCartImage = ivItemCartImage;
        this.tvItemCartImage = tvItemCartImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; the addView below does the attaching, and a true flag with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.item_cart_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartImageBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // ivItemCartImage is checked first, so if both views are absent the message names its id.
        missingId: {
            id = R.id.ivItemCartImage;
            ImageView ivItemCartImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCartImage == null) {
                break missingId;
            }

            id = R.id.tvItemCartImage;
            TextView tvItemCartImage = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartImage == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed, so a wrong root type throws
            // ClassCastException rather than the missing-view exception.
            return new ItemCartImageBinding((RelativeLayout) rootView, ivItemCartImage, tvItemCartImage);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
