/*
 * Binds R.layout.layout_showcase_refine_option, whose LinearLayout root holds two MaterialButtons
 * found by ID. The inflate overloads create the root and pass it to bind, which fills the final
 * fields once. Callers reach the buttons through the public fields and the container through
 * getRoot.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class LayoutShowcaseRefineOptionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnShowcaseFilter;

    @NonNull
    public final MaterialButton btnShowcaseOrder;

    /**
     * Private, so instances come only from bind, which checks that both buttons were found before
     * it constructs one.
     */
    private LayoutShowcaseRefineOptionBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnShowcaseFilter,
            @NonNull MaterialButton btnShowcaseOrder) {
        this.rootView = rootView;
        this.btnShowcaseFilter = btnShowcaseFilter;
        this.btnShowcaseOrder = btnShowcaseOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShowcaseRefineOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShowcaseRefineOptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params here. The explicit addView then attaches
        // the root when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_showcase_refine_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShowcaseRefineOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The filter button is checked first, so when both buttons are missing the exception
            // reports btn_showcase_filter. btn_showcase_order is reported only when the filter
            // button exists and the order button does not.
            id = R.id.btn_showcase_filter;
            MaterialButton btnShowcaseFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnShowcaseFilter == null) {
                break missingId;
            }

            id = R.id.btn_showcase_order;
            MaterialButton btnShowcaseOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnShowcaseOrder == null) {
                break missingId;
            }

            return new LayoutShowcaseRefineOptionBinding((LinearLayout) rootView, btnShowcaseFilter,
                    btnShowcaseOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
