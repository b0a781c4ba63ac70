/*
 * Holds typed references to the four text views of the item_freight layout, under a RelativeLayout
 * root. inflate builds the tree and hands it to bind, which is the only caller of the private
 * constructor. bind requires txt_delivery_seller, txt_freight_day, txt_freight_name and
 * txt_freight_value in that order, stops at the first absent one and names it in a
 * NullPointerException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemFreightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtDeliverySeller;

    @NonNull
    public final TextView txtFreightDay;

    @NonNull
    public final TextView txtFreightName;

    @NonNull
    public final TextView txtFreightValue;

    private ItemFreightBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView txtDeliverySeller, @NonNull TextView txtFreightDay,
            @NonNull TextView txtFreightName, @NonNull TextView txtFreightValue) {
        this.rootView = rootView;
        this.txtDeliverySeller = txtDeliverySeller;
        this.txtFreightDay = txtFreightDay;
        this.txtFreightName = txtFreightName;
        this.txtFreightValue = txtFreightValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFreightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFreightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying layout params; the addView below attaches
        // it, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_freight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFreightBinding bind(@NonNull View rootView) {
        // Breaks out of missingId with the id of the first required view not found.
        int id;
        missingId: {
            // All four lookups search the root's descendants; a view found with one of these ids
            // whose type is not TextView throws ClassCastException at its assignment instead of
            // reaching the missing-view path.
            id = R.id.txt_delivery_seller;
            TextView txtDeliverySeller = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliverySeller == null) {
                break missingId;
            }

            id = R.id.txt_freight_day;
            TextView txtFreightDay = ViewBindings.findChildViewById(rootView, id);
            if (txtFreightDay == null) {
                break missingId;
            }

            id = R.id.txt_freight_name;
            TextView txtFreightName = ViewBindings.findChildViewById(rootView, id);
            if (txtFreightName == null) {
                break missingId;
            }

            id = R.id.txt_freight_value;
            TextView txtFreightValue = ViewBindings.findChildViewById(rootView, id);
            if (txtFreightValue == null) {
                break missingId;
            }

            return new ItemFreightBinding((RelativeLayout) rootView, txtDeliverySeller, txtFreightDay,
                    txtFreightName, txtFreightValue);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
