/*
 * Binds a ConstraintLayout-rooted item with four TextViews and a plain View divider, named
 * tvDeliveryDays, tvName, tvSeller, tvValue and vFreightDivider. Each inflate overload inflates
 * detached, optionally attaches to the parent, and delegates to bind. bind resolves the five
 * children by id in that order and stops at the first absent one. It then throws with that id's
 * resource name, so a returned binding always has every field non-null.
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

/**
 * ViewBinding para o layout item_pdp_freight.xml.
 */
public final class ItemPdpFreightBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDeliveryDays;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSeller;
    @NonNull
    public final TextView tvValue;
    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View vFreightDivider;

    private ItemPdpFreightBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView tvDeliveryDays,
                                  @NonNull TextView tvName,
                                  @NonNull TextView tvSeller,
                                  @NonNull TextView tvValue,
                                  @NonNull View vFreightDivider) {
        this.rootView = rootView;
        this.tvDeliveryDays = tvDeliveryDays;
        this.tvName = tvName;
        this.tvSeller = tvSeller;
        this.tvValue = tvValue;
        this.vFreightDivider = vFreightDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpFreightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpFreightBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's root rather than the parent, because attach is passed as false.
        // Attachment is done separately below.
        View root = inflater.inflate(R.layout.item_pdp_freight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpFreightBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, and only the first missing id is reported even when
        // several are absent.
        int id = R.id.tvDeliveryDays;
        missingId_:
        {
            TextView tvDeliveryDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDays == null) break missingId_;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId_;

            id = R.id.tvSeller;
            TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
            if (tvSeller == null) break missingId_;

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) break missingId_;

            // Reassigned just before the last lookup, so a missing divider is named correctly in
            // the exception.
            id = R.id.vFreightDivider;
            View vFreightDivider = ViewBindings.findChildViewById(rootView, id);
            if (vFreightDivider == null) break missingId_;

            // The constructor receives the cast root plus all five resolved children. A
            // non-ConstraintLayout root throws ClassCastException here.
            return new ItemPdpFreightBinding((ConstraintLayout) rootView, tvDeliveryDays,
                    tvName, tvSeller, tvValue, vFreightDivider);
        }
        // Reached only by a break out of the labeled block.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
