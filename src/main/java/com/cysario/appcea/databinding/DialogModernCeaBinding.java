/*
 * Binds the dialog_modern_cea layout, whose root is a MaterialCardView, to typed references for
 * its close AppCompatImageButton, two MaterialButtons, a divider View, an ImageView and two
 * TextViews. Either inflate overload builds the tree and passes it to bind. bind looks up the
 * seven children by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. A tree inflated elsewhere can be handed to bind directly, and the finished instance
 * only holds the references.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cysario.appcea.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * of the same tree.
 */
public final class DialogModernCeaBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView so that getRoot can return that type instead of the plain View the
     * ViewBinding interface declares.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageButton btDialogClose;

    @NonNull
    public final MaterialButton btPrimary;

    @NonNull
    public final MaterialButton btSecondary;

    @NonNull
    public final View dividerTitle;

    @NonNull
    public final ImageView imvDialog;

    @NonNull
    public final TextView tvDialogDescription;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogModernCeaBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageButton btDialogClose, @NonNull MaterialButton btPrimary,
            @NonNull MaterialButton btSecondary, @NonNull View dividerTitle,
            @NonNull ImageView imvDialog, @NonNull TextView tvDialogDescription,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btDialogClose = btDialogClose;
        this.btPrimary = btPrimary;
        this.btSecondary = btSecondary;
        this.dividerTitle = dividerTitle;
        this.imvDialog = imvDialog;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogModernCeaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no parent layout params
        // until the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModernCeaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done separately below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_modern_cea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModernCeaBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id at the first missing view; for
        // example, if bt_dialog_close is found but bt_primary is not, id equals R.id.bt_primary
        // and the five later lookups never run.
        missingId: {
            id = R.id.bt_dialog_close;
            AppCompatImageButton btDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (btDialogClose == null) {
                break missingId;
            }

            id = R.id.bt_primary;
            MaterialButton btPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btPrimary == null) {
                break missingId;
            }

            id = R.id.bt_secondary;
            MaterialButton btSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btSecondary == null) {
                break missingId;
            }

            id = R.id.divider_title;
            View dividerTitle = ViewBindings.findChildViewById(rootView, id);
            if (dividerTitle == null) {
                break missingId;
            }

            id = R.id.imv_dialog;
            ImageView imvDialog = ViewBindings.findChildViewById(rootView, id);
            if (imvDialog == null) {
                break missingId;
            }

            id = R.id.tv_dialog_description;
            TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed and throws ClassCastException if
            // the root is not a MaterialCardView.
            return new DialogModernCeaBinding((MaterialCardView) rootView, btDialogClose, btPrimary,
                    btSecondary, dividerTitle, imvDialog, tvDialogDescription, tvDialogTitle);
        }
        // Converts the numeric ID into its resource name, of the form package:type/entry, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
