/*
 * Binds a layout that exposes only its ConstraintLayout root, with no named children. inflate
 * creates it detached, optionally adds it to the parent, and calls bind. bind only rejects null
 * and casts.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

/**
 * ViewBinding para o layout item_pdp_look_empty.xml.
 */
public final class ItemPdpLookEmptyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    /**
     * Takes just the root, because bind performs no child lookups.
     */
    private ItemPdpLookEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpLookEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpLookEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the ConstraintLayout root is returned, and addView below handles
        // attaching.
        View root = inflater.inflate(R.layout.item_pdp_look_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpLookEmptyBinding bind(@NonNull View rootView) {
        // The null check yields a NullPointerException with message "rootView". Without it, a null
        // would pass the cast and produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView é o ConstraintLayout raiz do layout
        return new ItemPdpLookEmptyBinding((ConstraintLayout) rootView);
    }
}
