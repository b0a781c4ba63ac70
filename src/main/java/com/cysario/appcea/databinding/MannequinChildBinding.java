/*
 * Gives typed access to the mannequin_child layout, a ConstraintLayout root holding five included
 * card views, seven Guidelines and an ImageView. It follows the same pattern as
 * MannequinAdultBinding, with the same five card ids and their wrappers, but a different set of
 * Guidelines: guideline_middle is absent and five others are added. inflate builds the tree and
 * hands it to bind. bind checks the thirteen ids one by one, wraps each card root in its nested
 * binding as soon as it is found, and throws NullPointerException naming the first id that cannot
 * be resolved.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class MannequinChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view. The head, middle and body cards use
     * GamificationCardRightPointConsoleBinding, and the top and bottom cards use
     * GamificationCardLeftPointConsoleBinding.
     */
    @NonNull
    public final GamificationCardRightPointConsoleBinding bodyImage;

    @NonNull
    public final GamificationCardLeftPointConsoleBinding bottomImage;

    /**
     * The seven Guideline fields hold views found directly by id. Only guideline_head_horizontal
     * and guideline_vertical_end share their ids with the adult mannequin layout.
     */
    @NonNull
    public final Guideline guidelineBodyHorizontal;

    @NonNull
    public final Guideline guidelineHeadHorizontal;

    @NonNull
    public final Guideline guidelineHeadVerticalEnd;

    @NonNull
    public final Guideline guidelineHeadVerticalStart;

    @NonNull
    public final Guideline guidelineHorizontalEnd;

    @NonNull
    public final Guideline guidelineTopHorizontal;

    @NonNull
    public final Guideline guidelineVerticalEnd;

    @NonNull
    public final GamificationCardRightPointConsoleBinding headImage;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final GamificationCardRightPointConsoleBinding middleImage;

    @NonNull
    public final GamificationCardLeftPointConsoleBinding topImage;

    /**
     * Private, so every instance comes from bind with all thirteen references resolved and
     * non-null.
     */
    private MannequinChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull GamificationCardRightPointConsoleBinding bodyImage,
            @NonNull GamificationCardLeftPointConsoleBinding bottomImage,
            @NonNull Guideline guidelineBodyHorizontal, @NonNull Guideline guidelineHeadHorizontal,
            @NonNull Guideline guidelineHeadVerticalEnd,
            @NonNull Guideline guidelineHeadVerticalStart,
            @NonNull Guideline guidelineHorizontalEnd,
            @NonNull Guideline guidelineTopHorizontal, @NonNull Guideline guidelineVerticalEnd,
            @NonNull GamificationCardRightPointConsoleBinding headImage,
            @NonNull ImageView imgLogo,
            @NonNull GamificationCardRightPointConsoleBinding middleImage,
            @NonNull GamificationCardLeftPointConsoleBinding topImage) {
        this.rootView = rootView;
        this.bodyImage = bodyImage;
        this.bottomImage = bottomImage;
        this.guidelineBodyHorizontal = guidelineBodyHorizontal;
        this.guidelineHeadHorizontal = guidelineHeadHorizontal;
        this.guidelineHeadVerticalEnd = guidelineHeadVerticalEnd;
        this.guidelineHeadVerticalStart = guidelineHeadVerticalStart;
        this.guidelineHorizontalEnd = guidelineHorizontalEnd;
        this.guidelineTopHorizontal = guidelineTopHorizontal;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.headImage = headImage;
        this.imgLogo = imgLogo;
        this.middleImage = middleImage;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MannequinChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add getRoot() to a container, and the
        // root's layout_* attributes apply only then.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MannequinChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true, the addView below
        // attaches the root instead, and it throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.mannequin_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MannequinChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.body_image;
            // As in the adult binding, card roots are found as plain View and checked for null
            // before their nested bind is called, so each wrapper is built only from a view that
            // was found.
            View bodyImage = ViewBindings.findChildViewById(rootView, id);
            if (bodyImage == null) {
                break missingId;
            }
            // The wrapper is created before any later id is checked. Only the wrapper is passed to
            // the constructor; the raw card view is not kept.
            GamificationCardRightPointConsoleBinding binding_bodyImage = GamificationCardRightPointConsoleBinding.bind(bodyImage);

            id = R.id.bottom_image;
            View bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }
            GamificationCardLeftPointConsoleBinding binding_bottomImage = GamificationCardLeftPointConsoleBinding.bind(bottomImage);

            // Seven consecutive Guideline lookups follow in alphabetical order of their id names.
            // If guideline_head_vertical_start and guideline_top_horizontal are both missing, the
            // break happens at guideline_head_vertical_start, and guideline_top_horizontal is
            // never looked up.
            id = R.id.guideline_body_horizontal;
            Guideline guidelineBodyHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBodyHorizontal == null) {
                break missingId;
            }

            id = R.id.guideline_head_horizontal;
            Guideline guidelineHeadHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeadHorizontal == null) {
                break missingId;
            }

            id = R.id.guideline_head_vertical_end;
            Guideline guidelineHeadVerticalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeadVerticalEnd == null) {
                break missingId;
            }

            id = R.id.guideline_head_vertical_start;
            Guideline guidelineHeadVerticalStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeadVerticalStart == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_end;
            Guideline guidelineHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalEnd == null) {
                break missingId;
            }

            id = R.id.guideline_top_horizontal;
            Guideline guidelineTopHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopHorizontal == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_end;
            Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalEnd == null) {
                break missingId;
            }

            // From here the order returns to the cards and the logo: head_image, img_logo,
            // middle_image, top_image. This order matches the adult binding, so the two layouts
            // report missing views in the same relative order.
            id = R.id.head_image;
            View headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }
            GamificationCardRightPointConsoleBinding binding_headImage = GamificationCardRightPointConsoleBinding.bind(headImage);

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.middle_image;
            View middleImage = ViewBindings.findChildViewById(rootView, id);
            if (middleImage == null) {
                break missingId;
            }
            GamificationCardRightPointConsoleBinding binding_middleImage = GamificationCardRightPointConsoleBinding.bind(middleImage);

            id = R.id.top_image;
            View topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }
            GamificationCardLeftPointConsoleBinding binding_topImage = GamificationCardLeftPointConsoleBinding.bind(topImage);

            // Reached only when all thirteen lookups succeed. The root must be a ConstraintLayout,
            // or this cast throws ClassCastException.
            return new MannequinChildBinding((ConstraintLayout) rootView, binding_bodyImage,
                    binding_bottomImage, guidelineBodyHorizontal, guidelineHeadHorizontal,
                    guidelineHeadVerticalEnd, guidelineHeadVerticalStart, guidelineHorizontalEnd,
                    guidelineTopHorizontal, guidelineVerticalEnd, binding_headImage, imgLogo,
                    binding_middleImage, binding_topImage);
        }
        // id holds whichever assignment ran last before the break. getResourceName converts it to
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
