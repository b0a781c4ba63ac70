/*
 * Binds the custom_ratting_component layout to typed final fields. The layout is a
 * ConstraintLayout root holding five star images, five ConstraintLayout containers, a star
 * LinearLayout, and two labels split by a separator view. Callers obtain it from inflate, which
 * builds the layout and passes the root to bind, or from bind on a root that is already inflated.
 * bind looks up each of the fourteen child views by id in a fixed order and throws on the first
 * one absent, so a returned binding never holds a null view. getRoot gives back the root that bind
 * was handed.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CustomRattingComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerFive;

    @NonNull
    public final ConstraintLayout containerFour;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final TextView labelEnd;

    @NonNull
    public final TextView labelInitial;

    /**
     * Typed only as View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View labelSeparator;

    @NonNull
    public final LinearLayout starContainer;

    @NonNull
    public final AppCompatImageView starFive;

    @NonNull
    public final AppCompatImageView starFour;

    @NonNull
    public final AppCompatImageView starOne;

    @NonNull
    public final AppCompatImageView starThree;

    @NonNull
    public final AppCompatImageView starTwo;

    /**
     * Private, so every instance passes through bind. Argument order matches field order, and the
     * call at the end of bind must keep that order when views are added.
     */
    private CustomRattingComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerFive, @NonNull ConstraintLayout containerFour,
            @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerThree,
            @NonNull ConstraintLayout containerTwo, @NonNull TextView labelEnd,
            @NonNull TextView labelInitial, @NonNull View labelSeparator,
            @NonNull LinearLayout starContainer, @NonNull AppCompatImageView starFive,
            @NonNull AppCompatImageView starFour, @NonNull AppCompatImageView starOne,
            @NonNull AppCompatImageView starThree, @NonNull AppCompatImageView starTwo) {
        this.rootView = rootView;
        this.containerFive = containerFive;
        this.containerFour = containerFour;
        this.containerOne = containerOne;
        this.containerThree = containerThree;
        this.containerTwo = containerTwo;
        this.labelEnd = labelEnd;
        this.labelInitial = labelInitial;
        this.labelSeparator = labelSeparator;
        this.starContainer = starContainer;
        this.starFive = starFive;
        this.starFour = starFour;
        this.starOne = starOne;
        this.starThree = starThree;
        this.starTwo = starTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRattingComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached and without layout parameters derived from a parent, leaving
        // placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRattingComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachment happens afterwards, so bind
        // receives the inflated ConstraintLayout rather than the parent. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.custom_ratting_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRattingComponentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups follow the field order: containers first, then the labels, starContainer and
            // the stars. If container_three and star_one are both absent, id still holds
            // R.id.container_three at the break, so only that one is reported; a second missing
            // view shows up only after the first is resolved.
            id = R.id.container_five;
            ConstraintLayout containerFive = ViewBindings.findChildViewById(rootView, id);
            if (containerFive == null) {
                break missingId;
            }

            id = R.id.container_four;
            ConstraintLayout containerFour = ViewBindings.findChildViewById(rootView, id);
            if (containerFour == null) {
                break missingId;
            }

            id = R.id.container_one;
            ConstraintLayout containerOne = ViewBindings.findChildViewById(rootView, id);
            if (containerOne == null) {
                break missingId;
            }

            id = R.id.container_three;
            ConstraintLayout containerThree = ViewBindings.findChildViewById(rootView, id);
            if (containerThree == null) {
                break missingId;
            }

            id = R.id.container_two;
            ConstraintLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
            if (containerTwo == null) {
                break missingId;
            }

            id = R.id.label_end;
            TextView labelEnd = ViewBindings.findChildViewById(rootView, id);
            if (labelEnd == null) {
                break missingId;
            }

            id = R.id.label_initial;
            TextView labelInitial = ViewBindings.findChildViewById(rootView, id);
            if (labelInitial == null) {
                break missingId;
            }

            id = R.id.label_separator;
            // A single missing view stops the whole bind. This layout has no optional views, so
            // even the separator is required.
            View labelSeparator = ViewBindings.findChildViewById(rootView, id);
            if (labelSeparator == null) {
                break missingId;
            }

            id = R.id.star_container;
            LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
            if (starContainer == null) {
                break missingId;
            }

            id = R.id.star_five;
            AppCompatImageView starFive = ViewBindings.findChildViewById(rootView, id);
            if (starFive == null) {
                break missingId;
            }

            id = R.id.star_four;
            AppCompatImageView starFour = ViewBindings.findChildViewById(rootView, id);
            if (starFour == null) {
                break missingId;
            }

            id = R.id.star_one;
            AppCompatImageView starOne = ViewBindings.findChildViewById(rootView, id);
            if (starOne == null) {
                break missingId;
            }

            id = R.id.star_three;
            AppCompatImageView starThree = ViewBindings.findChildViewById(rootView, id);
            if (starThree == null) {
                break missingId;
            }

            id = R.id.star_two;
            AppCompatImageView starTwo = ViewBindings.findChildViewById(rootView, id);
            if (starTwo == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all fourteen lookups have already passed.
            return new CustomRattingComponentBinding((ConstraintLayout) rootView, containerFive,
                    containerFour, containerOne, containerThree, containerTwo, labelEnd,
                    labelInitial, labelSeparator, starContainer, starFive, starFour, starOne,
                    starThree, starTwo);
        }
        // This is reached only through a break, so id is the id of the lookup that returned null;
        // getResourceName expands it to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
