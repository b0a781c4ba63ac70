/*
 * Wraps the item_grid_picture layout, a LinearLayout root with one required ImageView, in a typed
 * binding. Both inflate overloads end in bind, which finds the picture view and is the only caller
 * of the private constructor.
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

public final class ItemGridPictureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always non-null in a built instance, since bind throws instead of constructing when the view
     * is absent.
     */
    @NonNull
    public final ImageView picture;

    private ItemGridPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView picture) {
        this.rootView = rootView;
        this.picture = picture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent set layout params without attaching; the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.item_grid_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridPictureBinding bind(@NonNull View rootView) {
        // Breaks out of missingId with the id of the first required view not found.
        int id;
        missingId: {
            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookup, so a tree missing picture reports that
            // id before any root-type check.
            return new ItemGridPictureBinding((LinearLayout) rootView, picture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
