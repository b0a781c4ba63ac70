/*
 * Binds R.layout.layout_showcase_item_progress, a RelativeLayout root that holds a ProgressBar.
 * Only the progress bar is looked up by ID. The second public field, vCaProgressRoot, is the root
 * itself, so getRoot and vCaProgressRoot return the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutShowcaseItemProgressBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar dialogProgress;

    @NonNull
    public final RelativeLayout vCaProgressRoot;

    private LayoutShowcaseItemProgressBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ProgressBar dialogProgress,
            @NonNull RelativeLayout vCaProgressRoot) {
        this.rootView = rootView;
        this.dialogProgress = dialogProgress;
        this.vCaProgressRoot = vCaProgressRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShowcaseItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShowcaseItemProgressBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params and attaching happens explicitly. If attachToParent is
        // true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.layout_showcase_item_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShowcaseItemProgressBinding bind(@NonNull View rootView) {
        int id;
        // dialog_progress is the only lookup that can fail, so the error message can only name
        // that ID.
        missingId: {
            id = R.id.dialog_progress;
            ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
            if (dialogProgress == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this field adds no missing-ID case of
            // its own. A root that is not a RelativeLayout throws a ClassCastException here.
            RelativeLayout vCaProgressRoot = (RelativeLayout) rootView;
            return new LayoutShowcaseItemProgressBinding((RelativeLayout) rootView, dialogProgress,
                    vCaProgressRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
