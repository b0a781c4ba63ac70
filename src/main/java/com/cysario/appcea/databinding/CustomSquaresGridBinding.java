/*
 * Binds the custom_squares_grid layout to a typed root LinearLayout, also exposed as llSquare, and
 * the RecyclerView rvSquares inside it. inflate builds the layout and passes its root to bind.
 * bind checks for the RecyclerView and either returns a complete binding or throws naming its id.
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

public final class CustomSquaresGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSquare;

    @NonNull
    public final RecyclerView rvSquares;

    private CustomSquaresGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSquare,
            @NonNull RecyclerView rvSquares) {
        this.rootView = rootView;
        this.llSquare = llSquare;
        this.rvSquares = rvSquares;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSquaresGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSquaresGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. The optional addView that follows keeps bind
        // working on the new root instead of the parent.
        View root = inflater.inflate(R.layout.custom_squares_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSquaresGridBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is reused as llSquare with no lookup, so rvSquares is the only id that can
            // be reported missing. A root that is not a LinearLayout throws ClassCastException
            // here instead.
            LinearLayout llSquare = (LinearLayout) rootView;

            id = R.id.rvSquares;
            RecyclerView rvSquares = ViewBindings.findChildViewById(rootView, id);
            if (rvSquares == null) {
                break missingId;
            }

            return new CustomSquaresGridBinding((LinearLayout) rootView, llSquare, rvSquares);
        }
        // Reached only through the break, when id still holds R.id.rvSquares.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
