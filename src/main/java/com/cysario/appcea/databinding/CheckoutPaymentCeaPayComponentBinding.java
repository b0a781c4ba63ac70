/*
 * Binds the checkout_payment_cea_pay_component layout to typed fields, with a RelativeLayout as
 * root. inflate builds the tree and passes it to bind, which looks up the toggle button, an inner
 * ConstraintLayout, two images, the content LinearLayout, a list and two text views by id,
 * throwing with the resource name of the first one absent. rlCEAPayContainer is the root itself
 * rather than a looked-up child, so it and getRoot always return the same view. An instance exists
 * only after every lookup succeeds.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class CheckoutPaymentCeaPayComponentBinding implements ViewBinding {
    /**
     * Also held in rlCEAPayContainer; the two fields never differ.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnToogleCEAPay;

    @NonNull
    public final ConstraintLayout clCEAPay;

    @NonNull
    public final ImageView ivCheckCEAPay;

    @NonNull
    public final ImageView ivIconCEAPay;

    @NonNull
    public final LinearLayout lnCEAPayContent;

    /**
     * Set from the root in bind, with no lookup by id.
     */
    @NonNull
    public final RelativeLayout rlCEAPayContainer;

    /**
     * Gets no adapter or layout manager here; the caller must supply them.
     */
    @NonNull
    public final RecyclerView rvListCEAPay;

    @NonNull
    public final TextView tvCeaPay;

    @NonNull
    public final TextView tvCeaPayStimulus;

    /**
     * Private, so bind is the only way in, and it calls this only after all eight lookups succeed.
     */
    private CheckoutPaymentCeaPayComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnToogleCEAPay, @NonNull ConstraintLayout clCEAPay,
            @NonNull ImageView ivCheckCEAPay, @NonNull ImageView ivIconCEAPay,
            @NonNull LinearLayout lnCEAPayContent, @NonNull RelativeLayout rlCEAPayContainer,
            @NonNull RecyclerView rvListCEAPay, @NonNull TextView tvCeaPay,
            @NonNull TextView tvCeaPayStimulus) {
        this.rootView = rootView;
        this.btnToogleCEAPay = btnToogleCEAPay;
        this.clCEAPay = clCEAPay;
        this.ivCheckCEAPay = ivCheckCEAPay;
        this.ivIconCEAPay = ivIconCEAPay;
        this.lnCEAPayContent = lnCEAPayContent;
        this.rlCEAPayContainer = rlCEAPayContainer;
        this.rvListCEAPay = rvListCEAPay;
        this.tvCeaPay = tvCeaPay;
        this.tvCeaPayStimulus = tvCeaPayStimulus;
    }

    /**
     * Returns the root as a RelativeLayout instead of the plain View declared by ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with no parent and gets container layout params only when the caller
     * attaches it.
     */
    @NonNull
    public static CheckoutPaymentCeaPayComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutPaymentCeaPayComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent, as bind
        // expects.
        View root = inflater.inflate(R.layout.checkout_payment_cea_pay_component, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutPaymentCeaPayComponentBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Lookups run in a fixed order, so with several children absent the first in order,
        // btnToogleCEAPay, is reported.
        missingId: {
            id = R.id.btnToogleCEAPay;
            MaterialButton btnToogleCEAPay = ViewBindings.findChildViewById(rootView, id);
            if (btnToogleCEAPay == null) {
                break missingId;
            }

            id = R.id.clCEAPay;
            // The found view is cast to the declared type on assignment, so a child with this id
            // but of another class throws ClassCastException rather than reaching the error
            // message.
            ConstraintLayout clCEAPay = ViewBindings.findChildViewById(rootView, id);
            if (clCEAPay == null) {
                break missingId;
            }

            id = R.id.ivCheckCEAPay;
            ImageView ivCheckCEAPay = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckCEAPay == null) {
                break missingId;
            }

            id = R.id.ivIconCEAPay;
            ImageView ivIconCEAPay = ViewBindings.findChildViewById(rootView, id);
            if (ivIconCEAPay == null) {
                break missingId;
            }

            id = R.id.lnCEAPayContent;
            LinearLayout lnCEAPayContent = ViewBindings.findChildViewById(rootView, id);
            if (lnCEAPayContent == null) {
                break missingId;
            }

            // The container is the root, because findChildViewById searches only its descendants;
            // a root that is not a RelativeLayout throws ClassCastException here, before
            // rvListCEAPay and the text views are checked.
            RelativeLayout rlCEAPayContainer = (RelativeLayout) rootView;

            id = R.id.rvListCEAPay;
            RecyclerView rvListCEAPay = ViewBindings.findChildViewById(rootView, id);
            if (rvListCEAPay == null) {
                break missingId;
            }

            id = R.id.tvCeaPay;
            TextView tvCeaPay = ViewBindings.findChildViewById(rootView, id);
            if (tvCeaPay == null) {
                break missingId;
            }

            id = R.id.tvCeaPayStimulus;
            TextView tvCeaPayStimulus = ViewBindings.findChildViewById(rootView, id);
            if (tvCeaPayStimulus == null) {
                break missingId;
            }

            // The root is passed both as rootView and as rlCEAPayContainer.
            return new CheckoutPaymentCeaPayComponentBinding((RelativeLayout) rootView,
                    btnToogleCEAPay, clCEAPay, ivCheckCEAPay, ivIconCEAPay, lnCEAPayContent,
                    rlCEAPayContainer, rvListCEAPay, tvCeaPay, tvCeaPayStimulus);
        }
        // id holds the failed lookup, for example "com.cysario.appcea:id/tvCeaPayStimulus".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
