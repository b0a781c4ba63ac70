/*
 * Binds the checkout_payment_bank_slip_component layout, whose root is a RelativeLayout, to typed
 * fields. inflate builds the tree and calls bind, which finds the toggle button, two images and
 * two inner layouts by id in a fixed order and throws naming the first one absent. The container
 * field is not looked up: bind assigns it the root itself, so rlBankSlipContainer and getRoot
 * return the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class CheckoutPaymentBankSlipComponentBinding implements ViewBinding {
    /**
     * Also stored in rlBankSlipContainer; both fields refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnToogleBankSlip;

    @NonNull
    public final ImageView ivBankSlip;

    @NonNull
    public final ImageView ivIconPayment;

    @NonNull
    public final RelativeLayout rlBankSlip;

    /**
     * Same object as rootView; bind takes it straight from the root rather than by id.
     */
    @NonNull
    public final RelativeLayout rlBankSlipContainer;

    @NonNull
    public final RelativeLayout rlBankSlipDescr;

    /**
     * Reached only from bind once every lookup has succeeded.
     */
    private CheckoutPaymentBankSlipComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnToogleBankSlip, @NonNull ImageView ivBankSlip,
            @NonNull ImageView ivIconPayment, @NonNull RelativeLayout rlBankSlip,
            @NonNull RelativeLayout rlBankSlipContainer, @NonNull RelativeLayout rlBankSlipDescr) {
        this.rootView = rootView;
        this.btnToogleBankSlip = btnToogleBankSlip;
        this.ivBankSlip = ivBankSlip;
        this.ivIconPayment = ivIconPayment;
        this.rlBankSlip = rlBankSlip;
        this.rlBankSlipContainer = rlBankSlipContainer;
        this.rlBankSlipDescr = rlBankSlipDescr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root carries no container layout params until the caller attaches
     * it.
     */
    @NonNull
    public static CheckoutPaymentBankSlipComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutPaymentBankSlipComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root, not the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.checkout_payment_bank_slip_component, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutPaymentBankSlipComponentBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // btnToogleBankSlip is checked first, so it is the id reported when it and later children
        // are all absent.
        missingId: {
            id = R.id.btnToogleBankSlip;
            MaterialButton btnToogleBankSlip = ViewBindings.findChildViewById(rootView, id);
            if (btnToogleBankSlip == null) {
                break missingId;
            }

            id = R.id.ivBankSlip;
            ImageView ivBankSlip = ViewBindings.findChildViewById(rootView, id);
            if (ivBankSlip == null) {
                break missingId;
            }

            id = R.id.ivIconPayment;
            ImageView ivIconPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPayment == null) {
                break missingId;
            }

            id = R.id.rlBankSlip;
            RelativeLayout rlBankSlip = ViewBindings.findChildViewById(rootView, id);
            if (rlBankSlip == null) {
                break missingId;
            }

            // The cast happens before the rlBankSlipDescr lookup, so a root that is not a
            // RelativeLayout throws ClassCastException here even if that child is also absent.
            RelativeLayout rlBankSlipContainer = (RelativeLayout) rootView;

            id = R.id.rlBankSlipDescr;
            RelativeLayout rlBankSlipDescr = ViewBindings.findChildViewById(rootView, id);
            if (rlBankSlipDescr == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as rlBankSlipContainer.
            return new CheckoutPaymentBankSlipComponentBinding((RelativeLayout) rootView, btnToogleBankSlip,
                    ivBankSlip, ivIconPayment, rlBankSlip, rlBankSlipContainer, rlBankSlipDescr);
        }
        // For example, a missing description block yields "com.cysario.appcea:id/rlBankSlipDescr" in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
