/*
 * Binds the dialog_checkout_pix_error layout, a ConstraintLayout root with one CAButton and one
 * title TextView, to typed references. Either inflate overload builds the tree and calls bind,
 * which finds both children by ID or throws a NullPointerException naming the first one missing.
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
import com.cysario.appcea.ui.view.CAButton;

public final class DialogCheckoutPixErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CAButton btnConfirm;

    @NonNull
    public final TextView txtTitle;

    private DialogCheckoutPixErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull CAButton btnConfirm, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckoutPixErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckoutPixErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for the root's layout params; attachToParent true needs a
        // non-null parent, and bind receives the inflated root whether or not it was attached.
        View root = inflater.inflate(R.layout.dialog_checkout_pix_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckoutPixErrorBinding bind(@NonNull View rootView) {
        int id;
        // btn_confirm is checked first, so when both views are absent, id holds R.id.btn_confirm
        // and the message names that one.
        missingId: {
            id = R.id.btn_confirm;
            CAButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogCheckoutPixErrorBinding((ConstraintLayout) rootView, btnConfirm,
                    txtTitle);
        }
        // Converts the numeric ID into its resource name so the message names the missing view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
