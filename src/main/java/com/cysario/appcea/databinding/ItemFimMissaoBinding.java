/*
 * Holds typed references to the views of the item_fim_missao layout, whose root is itself the
 * card. inflate creates the tree and passes it to bind, which is the only caller of the private
 * constructor. bind takes the card straight from the root, then looks up two images and two text
 * views, and throws with the resource name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemFimMissaoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind assigns the cast root to both fields, so changes through
     * either one affect a single view.
     */
    @NonNull
    public final CardView cardMissionItem;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final TextView tvMissionDescription;

    @NonNull
    public final TextView tvMissionDescription2;

    @NonNull
    public final ImageView tvMissionImageStatus;

    private ItemFimMissaoBinding(@NonNull CardView rootView, @NonNull CardView cardMissionItem,
            @NonNull ImageView imageView14, @NonNull TextView tvMissionDescription,
            @NonNull TextView tvMissionDescription2, @NonNull ImageView tvMissionImageStatus) {
        this.rootView = rootView;
        this.cardMissionItem = cardMissionItem;
        this.imageView14 = imageView14;
        this.tvMissionDescription = tvMissionDescription;
        this.tvMissionDescription2 = tvMissionDescription2;
        this.tvMissionImageStatus = tvMissionImageStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFimMissaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFimMissaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; the view is added to it below when attachToParent is
        // true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_fim_missao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFimMissaoBinding bind(@NonNull View rootView) {
        // Breaks out of missingId with the id of the first required view not found.
        int id;
        missingId: {
            // The card is the root, so it needs no lookup and cannot trigger the missing-view
            // error; a root that is not a CardView throws ClassCastException here, before any id
            // is checked.
            CardView cardMissionItem = (CardView) rootView;

            // id is first set here, so every break below leaves it holding a real resource id for
            // getResourceName.
            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.tv_mission_description;
            TextView tvMissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionDescription == null) {
                break missingId;
            }

            id = R.id.tv_mission_description2;
            TextView tvMissionDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionDescription2 == null) {
                break missingId;
            }

            id = R.id.tv_mission_image_status;
            ImageView tvMissionImageStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMissionImageStatus == null) {
                break missingId;
            }

            return new ItemFimMissaoBinding((CardView) rootView, cardMissionItem, imageView14,
                    tvMissionDescription, tvMissionDescription2, tvMissionImageStatus);
        }
        // Reached only through a break; for example, if imageView14 and tv_mission_description
        // exist but tv_mission_description2 does not, the message names tv_mission_description2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
