/*
 * Gives typed access to the look_view layout: a LinearLayout root holding two ImageViews and a
 * TextView, exposed as final fields. inflate creates the tree, adds it to a parent when asked, and
 * hands the root to bind. bind resolves the three children by id and builds the binding only when
 * all of them are found.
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

public final class LookViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView heart;

    @NonNull
    public final ImageView lookImage;

    @NonNull
    public final TextView lookName;

    /**
     * Private, so instances only come from bind, where each view has already been checked for
     * null.
     */
    private LookViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView heart,
            @NonNull ImageView lookImage, @NonNull TextView lookName) {
        this.rootView = rootView;
        this.heart = heart;
        this.lookImage = lookImage;
        this.lookName = lookName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LookViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LookViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; attaching is done by the addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.look_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LookViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The ids are checked in a fixed order: heart, lookImage, lookName. If lookImage and
            // lookName are both absent, the break happens at lookImage, so the exception names
            // only lookImage.
            id = R.id.heart;
            ImageView heart = ViewBindings.findChildViewById(rootView, id);
            if (heart == null) {
                break missingId;
            }

            id = R.id.lookImage;
            ImageView lookImage = ViewBindings.findChildViewById(rootView, id);
            if (lookImage == null) {
                break missingId;
            }

            id = R.id.lookName;
            TextView lookName = ViewBindings.findChildViewById(rootView, id);
            if (lookName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // all three children were found.
            return new LookViewBinding((LinearLayout) rootView, heart, lookImage, lookName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
