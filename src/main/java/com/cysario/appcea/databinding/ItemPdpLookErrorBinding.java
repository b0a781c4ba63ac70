/*
 * Binds a ConstraintLayout-rooted item with three TextViews, named button, textViewDescription and
 * textViewTitle, and a plain View named viewDivider. inflate builds the tree detached, adds it to
 * the parent when asked, and passes the root to bind. bind looks each child up by id in that order
 * and builds the binding only when all four exist. A missing one raises a NullPointerException
 * naming its resource.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * ViewBinding para o layout item_pdp_look_error.xml.
 */
public final class ItemPdpLookErrorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so a TextView or any subclass with this id satisfies the lookup.
     */
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView textViewDescription;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final View viewDivider;

    private ItemPdpLookErrorBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView button,
                                    @NonNull TextView textViewDescription,
                                    @NonNull TextView textViewTitle,
                                    @NonNull View viewDivider) {
        this.rootView = rootView;
        this.button = button;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpLookErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpLookErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is this layout's root. The parent only
        // contributes LayoutParams.
        View root = inflater.inflate(R.layout.item_pdp_look_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpLookErrorBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id first, so the throw below reports the child that was actually
        // missing.
        int id = R.id.button;
        missingId_:
        {
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId_;

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) break missingId_;

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) break missingId_;

            id = R.id.viewDivider;
            // Typed as plain View, so any view class with this id is accepted.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) break missingId_;

            // The root cast comes after all lookups succeed. A non-ConstraintLayout root throws
            // ClassCastException here rather than the missing-id exception.
            return new ItemPdpLookErrorBinding((ConstraintLayout) rootView, button,
                    textViewDescription, textViewTitle, viewDivider);
        }
        // Only a break reaches this throw; getResourceName turns the failing id into its full
        // resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
