/*
 * Binds the custom_image_grid_item layout to typed fields for its image, its label text and its
 * root LinearLayout, which is also exposed as llSquare. Instances come from inflate, which builds
 * the layout and passes the root to bind, or from bind on an existing root. bind returns only
 * after both child lookups succeed.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CustomImageGridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImageGridItem;

    @NonNull
    public final LinearLayout llSquare;

    @NonNull
    public final TextView tvSquareLabel;

    private CustomImageGridItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImageGridItem, @NonNull LinearLayout llSquare,
            @NonNull TextView tvSquareLabel) {
        this.rootView = rootView;
        this.ivImageGridItem = ivImageGridItem;
        this.llSquare = llSquare;
        this.tvSquareLabel = tvSquareLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the view passed to bind is the item root itself.
        // When the flag is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.custom_image_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomImageGridItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // ivImageGridItem is checked before tvSquareLabel, so when both are absent the
            // exception names ivImageGridItem.
            id = R.id.ivImageGridItem;
            ImageView ivImageGridItem = ViewBindings.findChildViewById(rootView, id);
            if (ivImageGridItem == null) {
                break missingId;
            }

            // The root stands in for llSquare without a lookup. A root that is not a LinearLayout
            // fails this cast with ClassCastException rather than the missing-view exception.
            LinearLayout llSquare = (LinearLayout) rootView;

            id = R.id.tvSquareLabel;
            TextView tvSquareLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareLabel == null) {
                break missingId;
            }

            return new CustomImageGridItemBinding((LinearLayout) rootView, ivImageGridItem,
                    llSquare, tvSquareLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
