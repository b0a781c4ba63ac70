/*
 * Gives typed access to the mannequin_adult layout, a ConstraintLayout root holding five included
 * card views, three Guidelines and an ImageView. The cards are not stored as raw views: bind finds
 * each card root by id and wraps it in GamificationCardRightPointConsoleBinding or
 * GamificationCardLeftPointConsoleBinding, so callers reach a card's contents through the nested
 * binding. inflate creates the tree and hands it to bind. bind checks the nine ids in alphabetical
 * order of their names and throws NullPointerException naming the first one that is missing.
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

public final class MannequinAdultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view. The head, middle and body cards use the right-point card
     * binding, and the top and bottom cards use the left-point one, so the two kinds are not
     * interchangeable in this field's type.
     */
    @NonNull
    public final GamificationCardRightPointConsoleBinding bodyImage;

    @NonNull
    public final GamificationCardLeftPointConsoleBinding bottomImage;

    /**
     * The three Guideline fields are views found directly by id and stored without wrapping.
     */
    @NonNull
    public final Guideline guidelineHeadHorizontal;

    @NonNull
    public final Guideline guidelineMiddle;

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
     * Private: only bind builds instances, and it passes the nested card bindings rather than the
     * card root views.
     */
    private MannequinAdultBinding(@NonNull ConstraintLayout rootView,
            @NonNull GamificationCardRightPointConsoleBinding bodyImage,
            @NonNull GamificationCardLeftPointConsoleBinding bottomImage,
            @NonNull Guideline guidelineHeadHorizontal, @NonNull Guideline guidelineMiddle,
            @NonNull Guideline guidelineVerticalEnd,
            @NonNull GamificationCardRightPointConsoleBinding headImage,
            @NonNull ImageView imgLogo,
            @NonNull GamificationCardRightPointConsoleBinding middleImage,
            @NonNull GamificationCardLeftPointConsoleBinding topImage) {
        this.rootView = rootView;
        this.bodyImage = bodyImage;
        this.bottomImage = bottomImage;
        this.guidelineHeadHorizontal = guidelineHeadHorizontal;
        this.guidelineMiddle = guidelineMiddle;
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
    public static MannequinAdultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MannequinAdultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the addView below does so when asked, and it needs a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.mannequin_adult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MannequinAdultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.body_image;
            // Card roots are looked up as plain View, because only the nested bind needs their
            // contents. The null check comes first, so the nested bind is only ever given a view
            // that was found.
            View bodyImage = ViewBindings.findChildViewById(rootView, id);
            if (bodyImage == null) {
                break missingId;
            }
            // The card is wrapped as soon as it is found, before the remaining ids are checked.
            // Only the wrapper is kept, and it is what the constructor receives.
            GamificationCardRightPointConsoleBinding binding_bodyImage = GamificationCardRightPointConsoleBinding.bind(bodyImage);

            id = R.id.bottom_image;
            View bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }
            GamificationCardLeftPointConsoleBinding binding_bottomImage = GamificationCardLeftPointConsoleBinding.bind(bottomImage);

            // Guidelines are fetched with their own type and are not wrapped, unlike the cards
            // above.
            id = R.id.guideline_head_horizontal;
            Guideline guidelineHeadHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeadHorizontal == null) {
                break missingId;
            }

            id = R.id.guideline_middle;
            Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_end;
            Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalEnd == null) {
                break missingId;
            }

            id = R.id.head_image;
            View headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }
            GamificationCardRightPointConsoleBinding binding_headImage = GamificationCardRightPointConsoleBinding.bind(headImage);

            // If both img_logo and top_image are missing, id still holds R.id.img_logo at the
            // break, so only img_logo appears in the message.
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

            // Reached only after all nine lookups succeed. The root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new MannequinAdultBinding((ConstraintLayout) rootView, binding_bodyImage,
                    binding_bottomImage, guidelineHeadHorizontal, guidelineMiddle,
                    guidelineVerticalEnd, binding_headImage, imgLogo, binding_middleImage,
                    binding_topImage);
        }
        // id is the value from the last assignment before the break, which is the first missing
        // view in the checking order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
