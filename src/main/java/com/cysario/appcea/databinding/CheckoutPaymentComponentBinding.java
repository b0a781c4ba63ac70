/*
 * Binds the checkout_payment_component layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and calls bind, which finds two inner LinearLayouts, two lists and a
 * text view by id and throws naming the first one absent. Unlike the other payment bindings, every
 * field here comes from a lookup and none of them is the root.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CheckoutPaymentComponentBinding implements ViewBinding {
    /**
     * Exposed through getRoot; none of the public fields refers to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBestOption;

    @NonNull
    public final LinearLayout llPaymentType;

    /**
     * Neither this list nor rvPaymentTypes gets an adapter here; the caller sets them up.
     */
    @NonNull
    public final RecyclerView rvBestOption;

    @NonNull
    public final RecyclerView rvPaymentTypes;

    @NonNull
    public final TextView tvOtherPaymentMethods;

    /**
     * Called only from bind, after all five lookups have succeeded.
     */
    private CheckoutPaymentComponentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBestOption, @NonNull LinearLayout llPaymentType,
            @NonNull RecyclerView rvBestOption, @NonNull RecyclerView rvPaymentTypes,
            @NonNull TextView tvOtherPaymentMethods) {
        this.rootView = rootView;
        this.llBestOption = llBestOption;
        this.llPaymentType = llPaymentType;
        this.rvBestOption = rvBestOption;
        this.rvPaymentTypes = rvPaymentTypes;
        this.tvOtherPaymentMethods = tvOtherPaymentMethods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the caller attaches the root and its layout params come from there.
     */
    @NonNull
    public static CheckoutPaymentComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutPaymentComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent;
        // bind needs the root.
        View root = inflater.inflate(R.layout.checkout_payment_component, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutPaymentComponentBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // llBestOption is checked first, so it is the id reported when several children are
        // absent.
        missingId: {
            id = R.id.llBestOption;
            LinearLayout llBestOption = ViewBindings.findChildViewById(rootView, id);
            if (llBestOption == null) {
                break missingId;
            }

            id = R.id.llPaymentType;
            LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentType == null) {
                break missingId;
            }

            id = R.id.rvBestOption;
            RecyclerView rvBestOption = ViewBindings.findChildViewById(rootView, id);
            if (rvBestOption == null) {
                break missingId;
            }

            id = R.id.rvPaymentTypes;
            RecyclerView rvPaymentTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentTypes == null) {
                break missingId;
            }

            id = R.id.tvOtherPaymentMethods;
            TextView tvOtherPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherPaymentMethods == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all five lookups succeed and throws
            // ClassCastException for a root of another type.
            return new CheckoutPaymentComponentBinding((LinearLayout) rootView, llBestOption,
                    llPaymentType, rvBestOption, rvPaymentTypes, tvOtherPaymentMethods);
        }
        // For example, a missing list yields "Missing required view with ID:
        // com.cysario.appcea:id/rvPaymentTypes".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
