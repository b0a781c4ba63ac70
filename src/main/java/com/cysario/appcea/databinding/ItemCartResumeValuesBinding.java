/*
 * Binds the item_cart_resume_values layout, a line view, a label and a value under a
 * RelativeLayout root, to final fields. inflate builds the tree from that layout and defers to
 * bind, which checks the three ids in declared order and throws naming the first absent one. A
 * successful bind gives fields that stay pointing at that one tree.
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

public final class ItemCartResumeValuesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget class carrying this id satisfies the lookup, unlike the
     * two TextView fields.
     */
    @NonNull
    public final View lineItemResumeCartValue;

    @NonNull
    public final TextView tvItemResumeCartLabel;

    @NonNull
    public final TextView tvItemResumeCartValue;

    private ItemCartResumeValuesBinding(@NonNull RelativeLayout rootView,
            @NonNull View lineItemResumeCartValue, @NonNull TextView tvItemResumeCartLabel,
            @NonNull TextView tvItemResumeCartValue) {
        this.rootView = rootView;
        this.lineItemResumeCartValue = lineItemResumeCartValue;
        this.tvItemResumeCartLabel = tvItemResumeCartLabel;
        this.tvItemResumeCartValue = tvItemResumeCartValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartResumeValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartResumeValuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params while attach stays false; pass attachToParent true only
        // when the root should be added now, and never with a null parent.
        View root = inflater.inflate(R.layout.item_cart_resume_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartResumeValuesBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // For example, if tvItemResumeCartLabel and tvItemResumeCartValue are both absent, id
        // still holds the label's id when the break lands, so the message names the label.
        missingId: {
            id = R.id.lineItemResumeCartValue;
            View lineItemResumeCartValue = ViewBindings.findChildViewById(rootView, id);
            if (lineItemResumeCartValue == null) {
                break missingId;
            }

            id = R.id.tvItemResumeCartLabel;
            TextView tvItemResumeCartLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvItemResumeCartLabel == null) {
                break missingId;
            }

            id = R.id.tvItemResumeCartValue;
            TextView tvItemResumeCartValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemResumeCartValue == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all three lookups, so a root of another type
            // fails with ClassCastException only once every child was found.
            return new ItemCartResumeValuesBinding((RelativeLayout) rootView, lineItemResumeCartValue,
                    tvItemResumeCartLabel, tvItemResumeCartValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
