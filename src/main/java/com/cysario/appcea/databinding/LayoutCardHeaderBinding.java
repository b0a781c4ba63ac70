/*
 * Binds the layout_card_header layout, checking that its image and text children exist and
 * exposing them together with the ConstraintLayout root. The root is held twice: privately behind
 * getRoot, and publicly as cardListRoot, which is taken from the root view itself instead of being
 * looked up as a child.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class LayoutCardHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardBrand;

    @NonNull
    public final ConstraintLayout cardListRoot;

    @NonNull
    public final ElaTextView txvCardNumber;

    private LayoutCardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBrand,
            @NonNull ConstraintLayout cardListRoot, @NonNull ElaTextView txvCardNumber) {
        this.rootView = rootView;
        this.cardBrand = cardBrand;
        this.cardListRoot = cardListRoot;
        this.txvCardNumber = txvCardNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.card_brand;
            ImageView cardBrand = ViewBindings.findChildViewById(rootView, id);
            if (cardBrand == null) {
                break missingId;
            }

            // cardListRoot is not searched for but cast from the root. A root of another type
            // throws ClassCastException here, after card_brand was found but before
            // txv_card_number is checked.
            ConstraintLayout cardListRoot = (ConstraintLayout) rootView;

            id = R.id.txv_card_number;
            ElaTextView txvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvCardNumber == null) {
                break missingId;
            }

            return new LayoutCardHeaderBinding((ConstraintLayout) rootView, cardBrand, cardListRoot,
                    txvCardNumber);
        }
        // Only a break gets here, so id is card_brand or txv_card_number, whichever lookup came
        // back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
