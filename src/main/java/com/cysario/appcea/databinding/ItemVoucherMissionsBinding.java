/*
 * Wraps the item_voucher_missions layout so its card root and seven named children can be reached
 * as typed fields instead of repeated lookups. Both inflate methods end in bind, which looks up
 * every child by ID and builds the binding only when all of them are found. The fields are final
 * and set once, so a binding always refers to the view tree it was built from.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemVoucherMissionsBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, typed as the CardView that bind casts the root to.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline glVoucher;

    @NonNull
    public final ImageView ivMissionLevel;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final TextView tvExclusiveForYou;

    @NonNull
    public final TextView tvMissionLevel;

    @NonNull
    public final TextView tvRemainingTime;

    @NonNull
    public final TextView tvVoucherDescription;

    /**
     * Only bind calls this, after every child lookup has succeeded, so none of the stored
     * references is null.
     */
    private ItemVoucherMissionsBinding(@NonNull CardView rootView, @NonNull Guideline glVoucher,
            @NonNull ImageView ivMissionLevel, @NonNull LinearLayout llRight,
            @NonNull TextView tvExclusiveForYou, @NonNull TextView tvMissionLevel,
            @NonNull TextView tvRemainingTime, @NonNull TextView tvVoucherDescription) {
        this.rootView = rootView;
        this.glVoucher = glVoucher;
        this.ivMissionLevel = ivMissionLevel;
        this.llRight = llRight;
        this.tvExclusiveForYou = tvExclusiveForYou;
        this.tvMissionLevel = tvMissionLevel;
        this.tvRemainingTime = tvRemainingTime;
        this.tvVoucherDescription = tvVoucherDescription;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherMissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherMissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attach is always false so the inflater
        // returns the new root rather than the parent, and the addView call below does the
        // attaching.
        View root = inflater.inflate(R.layout.item_voucher_missions, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherMissionsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child that is missing.
        int id;
        // Children are checked in declaration order, so when several are absent the earliest one
        // is reported. For example, with both iv_mission_level and tv_remaining_time missing, id
        // still holds iv_mission_level when the block is left.
        missingId: {
            id = R.id.gl_voucher;
            Guideline glVoucher = ViewBindings.findChildViewById(rootView, id);
            if (glVoucher == null) {
                break missingId;
            }

            id = R.id.iv_mission_level;
            ImageView ivMissionLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivMissionLevel == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tv_exclusive_for_you;
            TextView tvExclusiveForYou = ViewBindings.findChildViewById(rootView, id);
            if (tvExclusiveForYou == null) {
                break missingId;
            }

            id = R.id.tv_mission_level;
            TextView tvMissionLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionLevel == null) {
                break missingId;
            }

            id = R.id.tv_remaining_time;
            TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingTime == null) {
                break missingId;
            }

            id = R.id.tv_voucher_description;
            TextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherDescription == null) {
                break missingId;
            }

            // The cast requires a CardView root, and a root of another type throws
            // ClassCastException here even when every child was found.
            return new ItemVoucherMissionsBinding((CardView) rootView, glVoucher, ivMissionLevel,
                    llRight, tvExclusiveForYou, tvMissionLevel, tvRemainingTime,
                    tvVoucherDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
