/*
 * Binds the layout_bottom_select_list layout, whose root is itself the RecyclerView, so no child
 * lookup is needed and both fields hold the same view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class LayoutBottomSelectListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcShowcaseOrderBy;

    private LayoutBottomSelectListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rcShowcaseOrderBy) {
        this.rootView = rootView;
        this.rcShowcaseOrderBy = rcShowcaseOrderBy;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSelectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so the inflated root is returned rather than the
        // parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSelectListBinding bind(@NonNull View rootView) {
        // A null root fails here, with a message naming the parameter, before the cast below is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is both the binding's root and its only named view, so a root that is not a
        // RecyclerView throws ClassCastException at this cast.
        RecyclerView rcShowcaseOrderBy = (RecyclerView) rootView;

        return new LayoutBottomSelectListBinding((RecyclerView) rootView, rcShowcaseOrderBy);
    }
}
