/*
 * Holds typed references to the views of the know-more layout so callers can reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * resolves each required child by id in a fixed order and wraps the included section in its own
 * binding. It then passes everything to the private constructor, so instances come only from bind
 * and their fields never change. getRoot returns the ScrollView that bind was given, and every
 * public field is a view found under it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.image.ElaPhotoProfile;

public final class LayoutKnowMoreMinhaCeaBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to ScrollView; getRoot exposes it, and every other
     * field was found under it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btConversation;

    @NonNull
    public final MaterialButton btStore;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    /**
     * A nested binding rather than a view: it is built by running IncludeBuyAndHaveBinding.bind on
     * the included layout's root, so the included views are reached through this object.
     */
    @NonNull
    public final IncludeBuyAndHaveBinding iBuyAndHave;

    @NonNull
    public final ElaPhotoProfile ivAvatar;

    @NonNull
    public final ImageView ivAvatarIcon;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final AppCompatImageView ivDesign;

    @NonNull
    public final TextView tvBuyingText;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvHelper;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvPromoter;

    @NonNull
    public final TextView tvPromoterText;

    @NonNull
    public final TextView tvWithoutPromoter;

    @NonNull
    public final View vDiv;

    /**
     * Private, so every instance comes from bind, which calls this only after all lookups have
     * returned non-null views.
     */
    private LayoutKnowMoreMinhaCeaBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btConversation, @NonNull MaterialButton btStore,
            @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
            @NonNull IncludeBuyAndHaveBinding iBuyAndHave, @NonNull ElaPhotoProfile ivAvatar,
            @NonNull ImageView ivAvatarIcon, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDesign,
            @NonNull TextView tvBuyingText, @NonNull TextView tvCost, @NonNull TextView tvHelper,
            @NonNull TextView tvMore, @NonNull TextView tvPromoter, @NonNull TextView tvPromoterText,
            @NonNull TextView tvWithoutPromoter, @NonNull View vDiv) {
        this.rootView = rootView;
        this.btConversation = btConversation;
        this.btStore = btStore;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.iBuyAndHave = iBuyAndHave;
        this.ivAvatar = ivAvatar;
        this.ivAvatarIcon = ivAvatarIcon;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
        this.ivDesign = ivDesign;
        this.tvBuyingText = tvBuyingText;
        this.tvCost = tvCost;
        this.tvHelper = tvHelper;
        this.tvMore = tvMore;
        this.tvPromoter = tvPromoter;
        this.tvPromoterText = tvPromoterText;
        this.tvWithoutPromoter = tvWithoutPromoter;
        this.vDiv = vDiv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent and no layout params derived
     * from one.
     */
    @NonNull
    public static LayoutKnowMoreMinhaCeaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is still given to the inflater with attachToRoot false so it can supply the root's
     * layout params, while the actual attach is done afterwards by addView. If attachToParent is
     * true, parent must not be null, since parent.addView would throw NullPointerException.
     */
    @NonNull
    public static LayoutKnowMoreMinhaCeaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_know_more_minha_cea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because it is cast to ScrollView when the binding
     * is built and a different root type raises ClassCastException.
     */
    @NonNull
    public static LayoutKnowMoreMinhaCeaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns every failed lookup into one exit: each break skips the return
        // and goes to the code that builds the error from id, so only a complete set of views
        // reaches the constructor.
        missingId: {
            // id is assigned before each lookup so that, on a break, it still holds the id of the
            // view that was not found. Lookups run in this fixed order and the first absent view
            // ends the method, so later absences go unreported.
            id = R.id.bt_conversation;
            MaterialButton btConversation = ViewBindings.findChildViewById(rootView, id);
            if (btConversation == null) {
                break missingId;
            }

            id = R.id.bt_store;
            MaterialButton btStore = ViewBindings.findChildViewById(rootView, id);
            if (btStore == null) {
                break missingId;
            }

            id = R.id.guideEnd;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guideStart;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            // The include's root is found as a plain View and handed to
            // IncludeBuyAndHaveBinding.bind, which resolves the nested views; any exception it
            // throws propagates out of this method.
            id = R.id.i_buy_and_have;
            View iBuyAndHave = ViewBindings.findChildViewById(rootView, id);
            if (iBuyAndHave == null) {
                break missingId;
            }
            IncludeBuyAndHaveBinding binditBuyAndHave = IncludeBuyAndHaveBinding.bind(iBuyAndHave);

            id = R.id.iv_avatar;
            ElaPhotoProfile ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_icon;
            ImageView ivAvatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarIcon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_design;
            AppCompatImageView ivDesign = ViewBindings.findChildViewById(rootView, id);
            if (ivDesign == null) {
                break missingId;
            }

            id = R.id.tv_buying_text;
            TextView tvBuyingText = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyingText == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tv_helper;
            TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvHelper == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_promoter;
            TextView tvPromoter = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoter == null) {
                break missingId;
            }

            id = R.id.tv_promoter_text;
            TextView tvPromoterText = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoterText == null) {
                break missingId;
            }

            id = R.id.tv_without_promoter;
            TextView tvWithoutPromoter = ViewBindings.findChildViewById(rootView, id);
            if (tvWithoutPromoter == null) {
                break missingId;
            }

            id = R.id.v_div;
            View vDiv = ViewBindings.findChildViewById(rootView, id);
            if (vDiv == null) {
                break missingId;
            }

            return new LayoutKnowMoreMinhaCeaBinding((ScrollView) rootView, btConversation, btStore,
                    guideEnd, guideStart, binditBuyAndHave, ivAvatar, ivAvatarIcon, ivClose, ivCopy,
                    ivDesign, tvBuyingText, tvCost, tvHelper, tvMore, tvPromoter, tvPromoterText,
                    tvWithoutPromoter, vDiv);
        }
        // Turns the numeric id into its resource name. For example, if bt_conversation is found
        // but bt_store is not, id still equals R.id.bt_store and the message ends with
        // id/bt_store.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an exception instead of a null return, so bind never yields a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
