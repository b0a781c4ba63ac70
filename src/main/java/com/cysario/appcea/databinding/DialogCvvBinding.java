/*
 * Binds the dialog_cvv layout, whose root is a RelativeLayout, to typed references for a
 * MaterialButton, an ImageView, a nested RelativeLayout, three TextViews and a plain View. Either
 * inflate overload builds the tree and passes it to bind. bind resolves the seven children by ID
 * in a fixed order and throws a NullPointerException naming the first one missing. After
 * construction an instance only holds these references, with the root available through getRoot.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

/**
 * The constructor is private, so every instance comes from bind and its seven public fields point
 * into one tree.
 */
public final class DialogCvvBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so that getRoot can return the narrower type than the ViewBinding
     * interface declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnCloseCvv;

    @NonNull
    public final ImageView imgCvv;

    @NonNull
    public final RelativeLayout rlInfoCvv;

    @NonNull
    public final TextView tvCvv;

    @NonNull
    public final TextView tvCvv1;

    @NonNull
    public final TextView tvCvv2;

    @NonNull
    public final View viewLine;

    private DialogCvvBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCloseCvv,
            @NonNull ImageView imgCvv, @NonNull RelativeLayout rlInfoCvv, @NonNull TextView tvCvv,
            @NonNull TextView tvCvv1, @NonNull TextView tvCvv2, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnCloseCvv = btnCloseCvv;
        this.imgCvv = imgCvv;
        this.rlInfoCvv = rlInfoCvv;
        this.tvCvv = tvCvv;
        this.tvCvv1 = tvCvv1;
        this.tvCvv2 = tvCvv2;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCvvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no parent layout params
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCvvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout params; attaching is done separately
        // below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCvvBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id at the first missing view; for
        // example, with btnCloseCvv, imgCvv, rl_info_cvv and tvCvv found but tvCvv1 absent, id
        // equals R.id.tvCvv1 and tvCvv2 and viewLine are never searched.
        missingId: {
            id = R.id.btnCloseCvv;
            MaterialButton btnCloseCvv = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseCvv == null) {
                break missingId;
            }

            id = R.id.imgCvv;
            ImageView imgCvv = ViewBindings.findChildViewById(rootView, id);
            if (imgCvv == null) {
                break missingId;
            }

            id = R.id.rl_info_cvv;
            RelativeLayout rlInfoCvv = ViewBindings.findChildViewById(rootView, id);
            if (rlInfoCvv == null) {
                break missingId;
            }

            id = R.id.tvCvv;
            TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv == null) {
                break missingId;
            }

            id = R.id.tvCvv1;
            TextView tvCvv1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv1 == null) {
                break missingId;
            }

            id = R.id.tvCvv2;
            TextView tvCvv2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCvv2 == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds and throws ClassCastException if the
            // root is not a RelativeLayout.
            return new DialogCvvBinding((RelativeLayout) rootView, btnCloseCvv, imgCvv, rlInfoCvv,
                    tvCvv, tvCvv1, tvCvv2, viewLine);
        }
        // Converts the numeric ID into its resource name, of the form package:type/entry, so the
        // message names the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
