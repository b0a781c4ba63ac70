/*
 * Binds the dialog_coupon_bottom_sheet layout, a ConstraintLayout root with an AppCompatButton,
 * two ImageViews and two TextViews, to typed references. Either inflate overload builds the tree
 * and calls bind. bind resolves the five children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. A tree inflated elsewhere can be passed to
 * bind directly.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * The constructor is private, so instances exist only through bind, with every field taken from
 * the same tree.
 */
public final class DialogCouponBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    private DialogCouponBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnAction, @NonNull ImageView ivClose,
            @NonNull ImageView ivCoupon, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivClose = ivClose;
        this.ivCoupon = ivCoupon;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root carries no parent layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_coupon_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id at the first missing view; for
        // example, if btnAction is found but ivClose is not, id equals R.id.ivClose and tvBody and
        // tvTitle are never searched.
        missingId: {
            id = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivCoupon;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, and the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogCouponBottomSheetBinding((ConstraintLayout) rootView, btnAction,
                    ivClose, ivCoupon, tvBody, tvTitle);
        }
        // Converts the numeric ID into its resource name, of the form package:type/entry, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
