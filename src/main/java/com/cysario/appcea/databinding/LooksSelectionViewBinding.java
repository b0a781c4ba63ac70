/*
 * Gives typed access to the looks_selection_view layout, whose FrameLayout root holds a
 * SwitchCompat, a RecyclerView, a LinearLayout and two TextViews. Callers either inflate the
 * layout, which passes the new root to bind, or call bind on a root they already have. bind
 * resolves the five children by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find. Each field is final, so a binding always points at the views found when
 * it was built.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LooksSelectionViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwitchCompat addAll;

    @NonNull
    public final RecyclerView lookGrid;

    @NonNull
    public final LinearLayout selectAll;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, so every field holds a view that was already found under the root.
     */
    private LooksSelectionViewBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat addAll,
            @NonNull RecyclerView lookGrid, @NonNull LinearLayout selectAll,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.addAll = addAll;
        this.lookGrid = lookGrid;
        this.selectAll = selectAll;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LooksSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and does not attach, so the caller must
        // place the returned root in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LooksSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; when attachToParent is true, the addView below
        // attaches the root instead, and a null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.looks_selection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LooksSelectionViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step stores the id before searching, so when a null check breaks out, id still
            // names the missing view. For example, a layout lacking both subtitle and title stops
            // at R.id.subtitle, and title is never looked up.
            id = R.id.addAll;
            SwitchCompat addAll = ViewBindings.findChildViewById(rootView, id);
            if (addAll == null) {
                break missingId;
            }

            id = R.id.lookGrid;
            RecyclerView lookGrid = ViewBindings.findChildViewById(rootView, id);
            if (lookGrid == null) {
                break missingId;
            }

            id = R.id.selectAll;
            LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return new LooksSelectionViewBinding((FrameLayout) rootView, addAll, lookGrid,
                    selectAll, subtitle, title);
        }
        // getResourceName turns the int id into its full package:type/entry name, which makes the
        // failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
