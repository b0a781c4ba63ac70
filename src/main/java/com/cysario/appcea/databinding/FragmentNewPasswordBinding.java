/*
 * Wraps the fragment_new_password layout, whose root is a CoordinatorLayout. It holds a typed
 * reference to each of eight required views: a CAButton, two TextInputEditText fields each with a
 * TextInputLayout, a LinearLayout, a Toolbar and a TextView. Both inflate overloads inflate the
 * layout detached and pass the root to bind, which is the only caller of the private constructor.
 * bind looks the views up in a fixed order and either returns a fully populated binding or throws
 * with the name of the first absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class FragmentNewPasswordBinding implements ViewBinding {

    @NonNull private final CoordinatorLayout rootView;

    /**
     * A custom button class from the app's ui.view package. A view of a different class under
     * np_btn_reset_account_continue would fail the typed lookup with ClassCastException.
     */
    @NonNull public final CAButton npBtnResetAccountContinue;

    /**
     * In the Material library, hints and error messages belong to the TextInputLayout. They
     * therefore go on tilConfirmPassword and tilNewPassword, while the entered text is read from
     * this field and npNewPassword.
     */
    @NonNull public final TextInputEditText npConfirmPassword;

    @NonNull public final TextInputEditText npNewPassword;

    @NonNull public final LinearLayout rlNewPasswordView;

    @NonNull public final TextInputLayout tilConfirmPassword;

    @NonNull public final TextInputLayout tilNewPassword;

    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The view at
     * R.id.toolbar must be of this class.
     */
    @NonNull public final Toolbar toolbar;

    @NonNull public final TextView txtNewPasswordExplication;

    /**
     * Called only from bind after all eight lookups succeed. It stores the references without
     * checking them.
     */
    private FragmentNewPasswordBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CAButton npBtnResetAccountContinue,
            @NonNull TextInputEditText npConfirmPassword,
            @NonNull TextInputEditText npNewPassword,
            @NonNull LinearLayout rlNewPasswordView,
            @NonNull TextInputLayout tilConfirmPassword,
            @NonNull TextInputLayout tilNewPassword,
            @NonNull Toolbar toolbar,
            @NonNull TextView txtNewPasswordExplication) {
        this.rootView = rootView;
        this.npBtnResetAccountContinue = npBtnResetAccountContinue;
        this.npConfirmPassword = npConfirmPassword;
        this.npNewPassword = npNewPassword;
        this.rlNewPasswordView = rlNewPasswordView;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.toolbar = toolbar;
        this.txtNewPasswordExplication = txtNewPasswordExplication;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root has no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; attaching happens only through the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw even after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it names the first view that was not found.
        int id;
        // A failed lookup breaks out of this block to the throw. Full success returns from inside
        // it.
        missingId: {
            id = R.id.np_btn_reset_account_continue;
            CAButton npBtnResetAccountContinue = ViewBindings.findChildViewById(rootView, id);
            if (npBtnResetAccountContinue == null) {
                break missingId;
            }

            id = R.id.np_confirm_password;
            TextInputEditText npConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (npConfirmPassword == null) {
                break missingId;
            }

            id = R.id.np_new_password;
            TextInputEditText npNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (npNewPassword == null) {
                break missingId;
            }

            id = R.id.rl_new_password_view;
            LinearLayout rlNewPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (rlNewPasswordView == null) {
                break missingId;
            }

            id = R.id.til_confirm_password;
            TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilConfirmPassword == null) {
                break missingId;
            }

            id = R.id.til_new_password;
            TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPassword == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_new_password_explication;
            TextView txtNewPasswordExplication = ViewBindings.findChildViewById(rootView, id);
            if (txtNewPasswordExplication == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException
            // once every lookup has passed.
            return new FragmentNewPasswordBinding((CoordinatorLayout) rootView,
                    npBtnResetAccountContinue, npConfirmPassword, npNewPassword, rlNewPasswordView,
                    tilConfirmPassword, tilNewPassword, toolbar, txtNewPasswordExplication);
        }
        // Converts the failing id into its resource name; for example, a missing toolbar gives a
        // message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
