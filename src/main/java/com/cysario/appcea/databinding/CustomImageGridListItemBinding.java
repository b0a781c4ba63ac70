/*
 * Binds the custom_image_grid_list_item layout, a LinearLayout root also exposed as llSquare,
 * which holds a BannerHeader and a CustomImageGrid. inflate builds the layout and hands the root
 * to bind. bind finds both custom views by id and either returns a binding with every field set or
 * throws naming the first absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.banners.header.BannerHeader;
import com.cysario.appcea.refactoring.platform.components.imageGrid.CustomImageGrid;

public final class CustomImageGridListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomImageGrid ciBanner;

    @NonNull
    public final BannerHeader igHeader;

    @NonNull
    public final LinearLayout llSquare;

    private CustomImageGridListItemBinding(@NonNull LinearLayout rootView,
            @NonNull CustomImageGrid ciBanner, @NonNull BannerHeader igHeader,
            @NonNull LinearLayout llSquare) {
        this.rootView = rootView;
        this.ciBanner = ciBanner;
        this.igHeader = igHeader;
        this.llSquare = llSquare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomImageGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomImageGridListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the result as the new root. The parent, if any, only
        // lends layout parameters, and the root is added to it below only on request.
        View root = inflater.inflate(R.layout.custom_image_grid_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomImageGridListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // ciBanner is looked up first, so a layout missing both custom views reports ciBanner.
            // The field types differ from what the names suggest: ciBanner holds the image grid
            // and igHeader holds the banner header.
            id = R.id.ciBanner;
            CustomImageGrid ciBanner = ViewBindings.findChildViewById(rootView, id);
            if (ciBanner == null) {
                break missingId;
            }

            id = R.id.igHeader;
            BannerHeader igHeader = ViewBindings.findChildViewById(rootView, id);
            if (igHeader == null) {
                break missingId;
            }

            // The root is reused as llSquare after both lookups, so its cast runs only once those
            // views are known to be present.
            LinearLayout llSquare = (LinearLayout) rootView;

            return new CustomImageGridListItemBinding((LinearLayout) rootView, ciBanner, igHeader,
                    llSquare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
