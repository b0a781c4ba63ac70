/*
 * Gives typed access to the list_item_child layout, whose LinearLayout root holds a single
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks the
 * TextView up by id and returns a new binding, or throws with the resource name of the id when it
 * is absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ListItemChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtListItemChild;

    /**
     * Private, so every instance comes from bind, after the TextView has passed its null check.
     */
    private ListItemChildBinding(@NonNull LinearLayout rootView, @NonNull TextView txtListItemChild) {
        this.rootView = rootView;
        this.txtListItemChild = txtListItemChild;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent from which to build LayoutParams, so the
        // root's layout_* attributes take effect only once the caller adds the view to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself; a non-null parent is
        // used only for layout parameters. A caller passing attachToParent true must also pass a
        // parent, or the addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.txt_list_item_child;
            TextView txtListItemChild = ViewBindings.findChildViewById(rootView, id);
            if (txtListItemChild == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ListItemChildBinding((LinearLayout) rootView, txtListItemChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
