/*
 * Binds the layout_cart_calculate_delivery layout, exposing its RelativeLayout root and eleven
 * children: an EditText, a RecyclerView, a MaterialButton, a TextView, three images and four
 * RelativeLayout containers. bind checks all eleven in declaration order and stops at the first
 * absent one, so a returned binding never holds a null field. Inflating and binding an existing
 * view both go through bind. The root is cast to RelativeLayout only once every child has been
 * found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class LayoutCartCalculateDeliveryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btCalculateDeliveryOk;

    @NonNull
    public final MaterialButton btCalculateDeliveryOpen;

    @NonNull
    public final EditText etCalculateDeliveryZipcode;

    @NonNull
    public final ImageView ivCalculateDeliveryClose;

    @NonNull
    public final ImageView ivCalculateDeliveryOpen;

    @NonNull
    public final ImageView ivCalculateDeliveryTruck;

    @NonNull
    public final RecyclerView rvCalculateDelivery;

    /**
     * The four RelativeLayout fields are containers found by their own IDs under the root; none of
     * them is the root, which is reached only through getRoot.
     */
    @NonNull
    public final RelativeLayout vCalculateDelivery;

    @NonNull
    public final RelativeLayout vCalculateDeliveryEt;

    @NonNull
    public final RelativeLayout vCalculateDeliveryHeader;

    @NonNull
    public final RelativeLayout vCalculateDeliveryResult;

    /**
     * Private and called only from bind, with arguments in field order. Exposing another child
     * takes a field, a parameter here and a lookup in bind, kept in the same order.
     */
    private LayoutCartCalculateDeliveryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btCalculateDeliveryOk,
            @NonNull MaterialButton btCalculateDeliveryOpen,
            @NonNull EditText etCalculateDeliveryZipcode,
            @NonNull ImageView ivCalculateDeliveryClose,
            @NonNull ImageView ivCalculateDeliveryOpen,
            @NonNull ImageView ivCalculateDeliveryTruck, @NonNull RecyclerView rvCalculateDelivery,
            @NonNull RelativeLayout vCalculateDelivery,
            @NonNull RelativeLayout vCalculateDeliveryEt,
            @NonNull RelativeLayout vCalculateDeliveryHeader,
            @NonNull RelativeLayout vCalculateDeliveryResult) {
        this.rootView = rootView;
        this.btCalculateDeliveryOk = btCalculateDeliveryOk;
        this.btCalculateDeliveryOpen = btCalculateDeliveryOpen;
        this.etCalculateDeliveryZipcode = etCalculateDeliveryZipcode;
        this.ivCalculateDeliveryClose = ivCalculateDeliveryClose;
        this.ivCalculateDeliveryOpen = ivCalculateDeliveryOpen;
        this.ivCalculateDeliveryTruck = ivCalculateDeliveryTruck;
        this.rvCalculateDelivery = rvCalculateDelivery;
        this.vCalculateDelivery = vCalculateDelivery;
        this.vCalculateDeliveryEt = vCalculateDeliveryEt;
        this.vCalculateDeliveryHeader = vCalculateDeliveryHeader;
        this.vCalculateDeliveryResult = vCalculateDeliveryResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCartCalculateDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout parameters and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCartCalculateDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater hands back the new root rather than the parent.
        // The addView call below attaches it, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_cart_calculate_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCartCalculateDeliveryBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        // With the zipcode field and the result container both absent, the break happens at
        // etCalculateDeliveryZipcode, the third lookup, and the last eight lookups never run.
        missingId: {
            id = R.id.btCalculateDeliveryOk;
            // An absent ID gives null, which the check below turns into a break. The assignment
            // also casts to TextView, so a view of an unrelated type under this ID throws
            // ClassCastException instead.
            TextView btCalculateDeliveryOk = ViewBindings.findChildViewById(rootView, id);
            if (btCalculateDeliveryOk == null) {
                break missingId;
            }

            id = R.id.btCalculateDeliveryOpen;
            MaterialButton btCalculateDeliveryOpen = ViewBindings.findChildViewById(rootView, id);
            if (btCalculateDeliveryOpen == null) {
                break missingId;
            }

            id = R.id.etCalculateDeliveryZipcode;
            EditText etCalculateDeliveryZipcode = ViewBindings.findChildViewById(rootView, id);
            if (etCalculateDeliveryZipcode == null) {
                break missingId;
            }

            id = R.id.ivCalculateDeliveryClose;
            ImageView ivCalculateDeliveryClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateDeliveryClose == null) {
                break missingId;
            }

            id = R.id.ivCalculateDeliveryOpen;
            ImageView ivCalculateDeliveryOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateDeliveryOpen == null) {
                break missingId;
            }

            id = R.id.ivCalculateDeliveryTruck;
            ImageView ivCalculateDeliveryTruck = ViewBindings.findChildViewById(rootView, id);
            if (ivCalculateDeliveryTruck == null) {
                break missingId;
            }

            id = R.id.rvCalculateDelivery;
            RecyclerView rvCalculateDelivery = ViewBindings.findChildViewById(rootView, id);
            if (rvCalculateDelivery == null) {
                break missingId;
            }

            id = R.id.vCalculateDelivery;
            RelativeLayout vCalculateDelivery = ViewBindings.findChildViewById(rootView, id);
            if (vCalculateDelivery == null) {
                break missingId;
            }

            id = R.id.vCalculateDeliveryEt;
            RelativeLayout vCalculateDeliveryEt = ViewBindings.findChildViewById(rootView, id);
            if (vCalculateDeliveryEt == null) {
                break missingId;
            }

            id = R.id.vCalculateDeliveryHeader;
            RelativeLayout vCalculateDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
            if (vCalculateDeliveryHeader == null) {
                break missingId;
            }

            id = R.id.vCalculateDeliveryResult;
            RelativeLayout vCalculateDeliveryResult = ViewBindings.findChildViewById(rootView, id);
            if (vCalculateDeliveryResult == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root. It runs after all eleven lookups, so a wrong
            // root type is reported only when every child is present.
            return new LayoutCartCalculateDeliveryBinding((RelativeLayout) rootView,
                    btCalculateDeliveryOk, btCalculateDeliveryOpen, etCalculateDeliveryZipcode,
                    ivCalculateDeliveryClose, ivCalculateDeliveryOpen, ivCalculateDeliveryTruck,
                    rvCalculateDelivery, vCalculateDelivery, vCalculateDeliveryEt,
                    vCalculateDeliveryHeader, vCalculateDeliveryResult);
        }
        // Resolves the ID to its full name for the message, for example
        // "com.cysario.appcea:id/etCalculateDeliveryZipcode".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id holds the single lookup that failed; the throw
        // aborts binding and no partly filled object is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
