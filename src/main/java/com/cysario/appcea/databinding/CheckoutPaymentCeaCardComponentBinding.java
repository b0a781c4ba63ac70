/*
 * Binds the checkout_payment_cea_card_component layout to typed fields, with a RelativeLayout as
 * root. inflate creates the tree and passes it to bind, which finds the toggle button, two images,
 * the content LinearLayout, an inner RelativeLayout and the card list by id, and throws naming the
 * first one it cannot find. rlCardCEAContainer is not searched for: it is the root, so it and
 * getRoot always return the same view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class CheckoutPaymentCeaCardComponentBinding implements ViewBinding {
    /**
     * Shared with rlCardCEAContainer; both point at the inflated root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnToogleCeaCard;

    @NonNull
    public final ImageView ivCheckCeaCard;

    @NonNull
    public final ImageView ivIconCeaCard;

    @NonNull
    public final LinearLayout lnCeaCardContent;

    /**
     * Assigned from the root in bind, not found by id.
     */
    @NonNull
    public final RelativeLayout rlCardCEAContainer;

    @NonNull
    public final RelativeLayout rlCeaCard;

    /**
     * No adapter is attached here, so the list stays empty until the caller sets one.
     */
    @NonNull
    public final RecyclerView rvListCeaCards;

    /**
     * Only bind calls this, and only after all six lookups succeed.
     */
    private CheckoutPaymentCeaCardComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnToogleCeaCard, @NonNull ImageView ivCheckCeaCard,
            @NonNull ImageView ivIconCeaCard, @NonNull LinearLayout lnCeaCardContent,
            @NonNull RelativeLayout rlCardCEAContainer, @NonNull RelativeLayout rlCeaCard,
            @NonNull RecyclerView rvListCeaCards) {
        this.rootView = rootView;
        this.btnToogleCeaCard = btnToogleCeaCard;
        this.ivCheckCeaCard = ivCheckCeaCard;
        this.ivIconCeaCard = ivIconCeaCard;
        this.lnCeaCardContent = lnCeaCardContent;
        this.rlCardCEAContainer = rlCardCEAContainer;
        this.rlCeaCard = rlCeaCard;
        this.rvListCeaCards = rvListCeaCards;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    @NonNull
    public static CheckoutPaymentCeaCardComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutPaymentCeaCardComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind
        // requires, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.checkout_payment_cea_card_component, parent, false);
        // Calls addView on parent, so a true flag with a null parent is not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutPaymentCeaCardComponentBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // The first lookup to fail decides the reported id, so btnToogleCeaCard is named when it
        // and later children are all absent.
        missingId: {
            id = R.id.btnToogleCeaCard;
            MaterialButton btnToogleCeaCard = ViewBindings.findChildViewById(rootView, id);
            if (btnToogleCeaCard == null) {
                break missingId;
            }

            id = R.id.ivCheckCeaCard;
            ImageView ivCheckCeaCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckCeaCard == null) {
                break missingId;
            }

            id = R.id.ivIconCeaCard;
            ImageView ivIconCeaCard = ViewBindings.findChildViewById(rootView, id);
            if (ivIconCeaCard == null) {
                break missingId;
            }

            id = R.id.lnCeaCardContent;
            LinearLayout lnCeaCardContent = ViewBindings.findChildViewById(rootView, id);
            if (lnCeaCardContent == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the container is taken by
            // casting the root; a root of another type throws ClassCastException here, before
            // rlCeaCard and rvListCeaCards are checked.
            RelativeLayout rlCardCEAContainer = (RelativeLayout) rootView;

            id = R.id.rlCeaCard;
            RelativeLayout rlCeaCard = ViewBindings.findChildViewById(rootView, id);
            if (rlCeaCard == null) {
                break missingId;
            }

            id = R.id.rvListCeaCards;
            RecyclerView rvListCeaCards = ViewBindings.findChildViewById(rootView, id);
            if (rvListCeaCards == null) {
                break missingId;
            }

            // The root appears twice, as rootView and as rlCardCEAContainer.
            return new CheckoutPaymentCeaCardComponentBinding((RelativeLayout) rootView,
                    btnToogleCeaCard, ivCheckCeaCard, ivIconCeaCard, lnCeaCardContent,
                    rlCardCEAContainer, rlCeaCard, rvListCeaCards);
        }
        // The name takes the form "com.cysario.appcea:id/rvListCeaCards", built from the id that
        // broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
