/*
 * Binds the custom_image_grid layout to typed fields for its root LinearLayout, which is also
 * exposed as llSquare, and the RecyclerView inside it. inflate builds the layout and passes its
 * root to bind. bind checks for the RecyclerView and either returns a complete binding or throws
 * naming the absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CustomImageGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSquare;

    @NonNull
    public final RecyclerView rvImageGrid;

    private CustomImageGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSquare,
            @NonNull RecyclerView rvImageGrid) {
        this.rootView = rootView;
        this.llSquare = llSquare;
        this.rvImageGrid = rvImageGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching is done in the next
        // step, so the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.custom_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomImageGridBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root doubles as llSquare, so getRoot and llSquare return the same view. Only the
            // RecyclerView needs a lookup, so R.id.rvImageGrid is the only id this method can
            // report missing.
            LinearLayout llSquare = (LinearLayout) rootView;

            id = R.id.rvImageGrid;
            RecyclerView rvImageGrid = ViewBindings.findChildViewById(rootView, id);
            if (rvImageGrid == null) {
                break missingId;
            }

            return new CustomImageGridBinding((LinearLayout) rootView, llSquare, rvImageGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
