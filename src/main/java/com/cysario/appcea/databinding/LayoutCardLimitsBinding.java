/*
 * Binds the layout_card_limits layout, giving typed access to a ProgressBar, six text views and
 * the ConstraintLayout root. bind looks up the seven children in a fixed order and throws on the
 * first one that is absent, then stores the root a second time as cardListRoot. Both inflate
 * methods end in bind, so a freshly inflated binding and one built from an existing view pass the
 * same checks.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class LayoutCardLimitsBinding implements ViewBinding {
    /**
     * Returned by getRoot; once bind succeeds it is the same object as cardListRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar cardLimitBar;

    @NonNull
    public final ElaTextView cardLimitFree;

    @NonNull
    public final ElaTextView cardLimitFreeValue;

    @NonNull
    public final ElaTextView cardLimitTitle;

    @NonNull
    public final ElaTextView cardLimitTotal;

    @NonNull
    public final ElaTextView cardLimitUsed;

    @NonNull
    public final ElaTextView cardLimitUsedValue;

    @NonNull
    public final ConstraintLayout cardListRoot;

    /**
     * Reached only from bind after all seven lookups succeed, so each field refers to a view found
     * under rootView.
     */
    private LayoutCardLimitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar cardLimitBar, @NonNull ElaTextView cardLimitFree,
            @NonNull ElaTextView cardLimitFreeValue, @NonNull ElaTextView cardLimitTitle,
            @NonNull ElaTextView cardLimitTotal, @NonNull ElaTextView cardLimitUsed,
            @NonNull ElaTextView cardLimitUsedValue, @NonNull ConstraintLayout cardListRoot) {
        this.rootView = rootView;
        this.cardLimitBar = cardLimitBar;
        this.cardLimitFree = cardLimitFree;
        this.cardLimitFreeValue = cardLimitFreeValue;
        this.cardLimitTitle = cardLimitTitle;
        this.cardLimitTotal = cardLimitTotal;
        this.cardLimitUsed = cardLimitUsed;
        this.cardLimitUsedValue = cardLimitUsedValue;
        this.cardListRoot = cardListRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the new root instead of the parent. When
        // attachToParent is true, the root is added by addView below, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.layout_card_limits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardLimitsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        // Lookups run in field declaration order. With card_limit_free and card_limit_used both
        // absent, the exception reports card_limit_free and the later lookups never run.
        missingId: {
            id = R.id.card_limit_bar;
            ProgressBar cardLimitBar = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitBar == null) {
                break missingId;
            }

            id = R.id.card_limit_free;
            ElaTextView cardLimitFree = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitFree == null) {
                break missingId;
            }

            id = R.id.card_limit_free_value;
            ElaTextView cardLimitFreeValue = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitFreeValue == null) {
                break missingId;
            }

            id = R.id.card_limit_title;
            ElaTextView cardLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitTitle == null) {
                break missingId;
            }

            id = R.id.card_limit_total;
            ElaTextView cardLimitTotal = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitTotal == null) {
                break missingId;
            }

            id = R.id.card_limit_used;
            ElaTextView cardLimitUsed = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitUsed == null) {
                break missingId;
            }

            id = R.id.card_limit_used_value;
            ElaTextView cardLimitUsedValue = ViewBindings.findChildViewById(rootView, id);
            if (cardLimitUsedValue == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, and only after every child was
            // found. A root that is not a ConstraintLayout therefore throws ClassCastException
            // instead of the missing-view exception.
            ConstraintLayout cardListRoot = (ConstraintLayout) rootView;

            return new LayoutCardLimitsBinding((ConstraintLayout) rootView, cardLimitBar,
                    cardLimitFree, cardLimitFreeValue, cardLimitTitle, cardLimitTotal, cardLimitUsed,
                    cardLimitUsedValue, cardListRoot);
        }
        // Turns the numeric ID into its resource name for the message, for example
        // "com.cysario.appcea:id/card_limit_title".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException whichever child was absent, so only the
        // message tells the cases apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
