/*
 * Binds the dialog_celebration layout, whose root is a ConstraintLayout, to typed references for
 * three nested ConstraintLayouts, a CardView, two ImageViews, four TextViews and two plain Views.
 * The inflate overloads create the tree and pass it to bind. bind resolves each required child by
 * ID in a fixed order and throws a NullPointerException naming the first one missing. The
 * container field is not looked up at all but is the root itself, so container and getRoot return
 * the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * The constructor is private, so only bind creates instances, and all thirteen public fields refer
 * to views of one tree.
 */
public final class DialogCelebrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomArea;

    @NonNull
    public final TextView btnFoi;

    /**
     * Refers to the same object as the private rootView, so outside code can reach the root
     * through this named field as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final CardView dialogContainer;

    @NonNull
    public final ConstraintLayout dialogContent;

    @NonNull
    public final ImageView imgReward;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final View topArea;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHeaderText;

    @NonNull
    public final TextView tvTitle;

    private DialogCelebrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomArea, @NonNull TextView btnFoi, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout content, @NonNull CardView dialogContainer,
            @NonNull ConstraintLayout dialogContent, @NonNull ImageView imgReward,
            @NonNull ImageView imgStar, @NonNull ConstraintLayout linearLayout,
            @NonNull View topArea, @NonNull TextView tvDesc, @NonNull TextView tvHeaderText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.btnFoi = btnFoi;
        this.container = container;
        this.content = content;
        this.dialogContainer = dialogContainer;
        this.dialogContent = dialogContent;
        this.imgReward = imgReward;
        this.imgStar = imgStar;
        this.linearLayout = linearLayout;
        this.topArea = topArea;
        this.tvDesc = tvDesc;
        this.tvHeaderText = tvHeaderText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no parent layout params
        // until the caller places it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCelebrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for building the root's layout params; attaching is done
        // separately below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_celebration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCelebrationBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id at the first missing view; for
        // example, if bottom_area and btn_foi are found but content is absent, id equals
        // R.id.content and the nine lookups after it never run. If the root is not a
        // ConstraintLayout, the container cast throws ClassCastException before content is
        // searched.
        missingId: {
            id = R.id.bottom_area;
            View bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.btn_foi;
            TextView btnFoi = ViewBindings.findChildViewById(rootView, id);
            if (btnFoi == null) {
                break missingId;
            }

            // The root layout itself is the "container" view.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dialog_container;
            CardView dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.img_reward;
            ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
            if (imgReward == null) {
                break missingId;
            }

            id = R.id.img_star;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.top_area;
            View topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_header_text;
            TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again here, and both casts yield the same object, so rootView and
            // container are identical.
            return new DialogCelebrationBinding((ConstraintLayout) rootView, bottomArea, btnFoi,
                    container, content, dialogContainer, dialogContent, imgReward, imgStar,
                    linearLayout, topArea, tvDesc, tvHeaderText, tvTitle);
        }
        // Converts the numeric ID into its resource name, of the form package:type/entry, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
