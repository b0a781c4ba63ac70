/*
 * Binds a ConstraintLayout-rooted item that holds a RecyclerView and two TextViews, a label and a
 * value. inflate builds the tree without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind searches the root's descendants for each id in turn and constructs
 * the binding only after all three are found. If one is absent, it throws a NullPointerException
 * carrying that id's resource name.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * ViewBinding para o layout item_pdp_color_selector.xml.
 */
public final class ItemPdpColorSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the view is exposed; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textViewLabel;
    @NonNull
    public final TextView textViewValue;

    private ItemPdpColorSelectorBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull TextView textViewLabel,
                                        @NonNull TextView textViewValue) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textViewLabel = textViewLabel;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is fixed to false, so the call returns this layout's root. The
        // parent only contributes LayoutParams.
        View root = inflater.inflate(R.layout.item_pdp_color_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpColorSelectorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after a break names the missing child.
        // For example, if textViewValue is absent, id equals R.id.textViewValue when the throw
        // runs.
        int id = R.id.recyclerView;
        missingId_:
        {
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId_;

            id = R.id.textViewLabel;
            TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewLabel == null) break missingId_;

            id = R.id.textViewValue;
            TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewValue == null) break missingId_;

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ItemPdpColorSelectorBinding((ConstraintLayout) rootView, recyclerView,
                    textViewLabel, textViewValue);
        }
        // Runs only when a lookup returned null; every successful path returns inside the block.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
