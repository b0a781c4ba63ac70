/*
 * Binds R.layout.layout_warning_action, which is inflated straight into a required parent instead
 * of producing a root of its own. The parent then serves as the binding's root, which is why
 * rootView and getRoot are typed as plain View. clRoot, tvAction and tvMessage are found inside
 * the parent by ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutWarningActionBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvMessage;

    private LayoutWarningActionBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clRoot,
            @NonNull TextView tvAction,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tvAction = tvAction;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWarningActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parameter is marked @NonNull, but the check still runs, so a null parent fails here
        // with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so no addView call is
        // needed. Inflating twice into the same parent would duplicate the IDs, and each lookup in
        // bind would then return only one of the matches.
        inflater.inflate(R.layout.layout_warning_action, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutWarningActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clRoot;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new LayoutWarningActionBinding(rootView, clRoot, tvAction, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
