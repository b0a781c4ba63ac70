/*
 * Binds the custom_square_grid_item layout to typed fields for an image, a label text and a
 * LinearLayout named llSquare. Unlike the other bindings in this package that reuse their root as
 * llSquare, here llSquare is a child found by id, so getRoot and llSquare can be separate views.
 * inflate builds the layout and passes the root to bind, which returns only after all three
 * lookups succeed.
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

public final class CustomSquareGridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSquare;

    @NonNull
    public final LinearLayout llSquare;

    @NonNull
    public final TextView tvSquareLabel;

    private CustomSquareGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSquare,
            @NonNull LinearLayout llSquare, @NonNull TextView tvSquareLabel) {
        this.rootView = rootView;
        this.ivSquare = ivSquare;
        this.llSquare = llSquare;
        this.tvSquareLabel = tvSquareLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSquareGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSquareGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation so that the inflated root reaches bind. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.custom_square_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSquareGridItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivSquare;
            ImageView ivSquare = ViewBindings.findChildViewById(rootView, id);
            if (ivSquare == null) {
                break missingId;
            }

            // llSquare is searched for beneath the root. A layout whose only llSquare id sits on
            // the root itself would not pass this check.
            id = R.id.llSquare;
            LinearLayout llSquare = ViewBindings.findChildViewById(rootView, id);
            if (llSquare == null) {
                break missingId;
            }

            id = R.id.tvSquareLabel;
            TextView tvSquareLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareLabel == null) {
                break missingId;
            }

            // The order ivSquare, llSquare, tvSquareLabel decides which id is named when several
            // are missing; reaching this line means none were missing.
            return new CustomSquareGridItemBinding((LinearLayout) rootView, ivSquare, llSquare,
                    tvSquareLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
