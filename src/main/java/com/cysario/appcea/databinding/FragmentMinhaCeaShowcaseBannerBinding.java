/*
 * Wraps the inflated fragment_minha_cea_showcase_banner layout in an object that holds a typed
 * reference to each of its thirteen required child views, plus the ConstraintLayout root. Both
 * inflate overloads inflate the layout detached and then pass it to bind. bind is the only caller
 * of the private constructor, so every instance has all of its references set. bind looks the
 * views up in a fixed order and stops at the first one that is absent, turning its resource id
 * into a readable name for the exception message. The included promoter card is exposed through
 * its own nested binding, not as a raw view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.image.ElaPhotoProfile;

public final class FragmentMinhaCeaShowcaseBannerBinding implements ViewBinding {

    /**
     * Root of the inflated layout. It is held privately and exposed only through getRoot, which
     * narrows the ViewBinding return type to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final MaterialButton btShare;

    /**
     * Holds a nested binding that bind builds from the view with id cardPromoter, not that view
     * itself.
     */
    @NonNull public final IncludeCardPromoterShowcaseBinding cardPromoter;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once. Which views those are is decided in the layout XML, not here.
     */
    @NonNull public final Group groupDiscount;

    @NonNull public final ImageButton ibCopyCode;

    @NonNull public final ImageButton ibMoreInfo;

    @NonNull public final ElaPhotoProfile ivAvatar;

    @NonNull public final ImageView ivBannerBottom;

    @NonNull public final ImageView ivBannerTop;

    @NonNull public final LinearLayout llDiscountInfo;

    @NonNull public final LinearLayout llMyCode;

    @NonNull public final TextView tvMyCode;

    @NonNull public final TextView tvPromoterDiscountInfo;

    @NonNull public final TextView tvUseMyCode;

    /**
     * Called only from bind, once every lookup has succeeded. It stores the references and runs no
     * checks of its own.
     */
    private FragmentMinhaCeaShowcaseBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btShare,
            @NonNull IncludeCardPromoterShowcaseBinding cardPromoter,
            @NonNull Group groupDiscount,
            @NonNull ImageButton ibCopyCode,
            @NonNull ImageButton ibMoreInfo,
            @NonNull ElaPhotoProfile ivAvatar,
            @NonNull ImageView ivBannerBottom,
            @NonNull ImageView ivBannerTop,
            @NonNull LinearLayout llDiscountInfo,
            @NonNull LinearLayout llMyCode,
            @NonNull TextView tvMyCode,
            @NonNull TextView tvPromoterDiscountInfo,
            @NonNull TextView tvUseMyCode) {
        this.rootView = rootView;
        this.btShare = btShare;
        this.cardPromoter = cardPromoter;
        this.groupDiscount = groupDiscount;
        this.ibCopyCode = ibCopyCode;
        this.ibMoreInfo = ibMoreInfo;
        this.ivAvatar = ivAvatar;
        this.ivBannerBottom = ivBannerBottom;
        this.ivBannerTop = ivBannerTop;
        this.llDiscountInfo = llDiscountInfo;
        this.llMyCode = llMyCode;
        this.tvMyCode = tvMyCode;
        this.tvPromoterDiscountInfo = tvPromoterDiscountInfo;
        this.tvUseMyCode = tvUseMyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentMinhaCeaShowcaseBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMinhaCeaShowcaseBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, and the view is added by hand below
        // instead. A non-null parent therefore only supplies layout params for the root during
        // inflation.
        View root = inflater.inflate(R.layout.fragment_minha_cea_showcase_banner, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMinhaCeaShowcaseBannerBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the id of the first
        // view that was not found.
        int id;
        // Labelled block: a failed lookup breaks out to the single throw below, and full success
        // returns from inside the block.
        missingId: {
            id = R.id.btShare;
            MaterialButton btShare = ViewBindings.findChildViewById(rootView, id);
            if (btShare == null) {
                break missingId;
            }

            id = R.id.cardPromoter;
            // Looked up as a plain View because it is handed to the included layout's own binding
            // class, not used with a narrower type.
            View cardPromoter = ViewBindings.findChildViewById(rootView, id);
            if (cardPromoter == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups. Anything its bind throws
            // therefore surfaces ahead of a missing-id error for the views after it.
            IncludeCardPromoterShowcaseBinding binding_cardPromoter = IncludeCardPromoterShowcaseBinding.bind(cardPromoter);

            id = R.id.groupDiscount;
            Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
            if (groupDiscount == null) {
                break missingId;
            }

            id = R.id.ibCopyCode;
            ImageButton ibCopyCode = ViewBindings.findChildViewById(rootView, id);
            if (ibCopyCode == null) {
                break missingId;
            }

            id = R.id.ibMoreInfo;
            ImageButton ibMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (ibMoreInfo == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ElaPhotoProfile ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBannerBottom;
            ImageView ivBannerBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerBottom == null) {
                break missingId;
            }

            id = R.id.ivBannerTop;
            ImageView ivBannerTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerTop == null) {
                break missingId;
            }

            id = R.id.llDiscountInfo;
            LinearLayout llDiscountInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountInfo == null) {
                break missingId;
            }

            id = R.id.llMyCode;
            LinearLayout llMyCode = ViewBindings.findChildViewById(rootView, id);
            if (llMyCode == null) {
                break missingId;
            }

            id = R.id.tvMyCode;
            TextView tvMyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCode == null) {
                break missingId;
            }

            id = R.id.tvPromoterDiscountInfo;
            TextView tvPromoterDiscountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoterDiscountInfo == null) {
                break missingId;
            }

            id = R.id.tvUseMyCode;
            TextView tvUseMyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvUseMyCode == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new FragmentMinhaCeaShowcaseBannerBinding((ConstraintLayout) rootView, btShare,
                    binding_cardPromoter, groupDiscount, ibCopyCode, ibMoreInfo, ivAvatar,
                    ivBannerBottom, ivBannerTop, llDiscountInfo, llMyCode, tvMyCode,
                    tvPromoterDiscountInfo, tvUseMyCode);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name; for example, a missing tvMyCode gives a message ending in id/tvMyCode.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
