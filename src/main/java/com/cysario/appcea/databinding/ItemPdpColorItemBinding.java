/*
 * Gives typed access to three children of a ConstraintLayout-rooted item: a FrameLayout, a
 * CircleImageView and an AppCompatImageView. inflate creates the view tree detached, optionally
 * adds it to the parent, and then hands it to bind. bind resolves the children by id in the order
 * frameBorder, imageViewColor, imageViewDisabled. The first id that is not found stops the lookups
 * and is reported in a NullPointerException, so a partly filled instance is never created.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding para o layout item_pdp_color_item.xml.
 */
public final class ItemPdpColorItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameBorder;
    @NonNull
    public final CircleImageView imageViewColor;
    @NonNull
    public final AppCompatImageView imageViewDisabled;

    private ItemPdpColorItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout frameBorder,
                                    @NonNull CircleImageView imageViewColor,
                                    @NonNull AppCompatImageView imageViewDisabled) {
        this.rootView = rootView;
        this.frameBorder = frameBorder;
        this.imageViewColor = imageViewColor;
        this.imageViewDisabled = imageViewDisabled;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container LayoutParams and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpColorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pdp_color_item, parent, false);
        if (attachToParent) {
            // addView runs after inflation, so bind always receives the item's own root instead of
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpColorItemBinding bind(@NonNull View rootView) {
        // The labeled block lets any failed lookup jump straight to the throw, while id still
        // holds the id that failed.
        int id = R.id.frameBorder;
        missingId_:
        {
            FrameLayout frameBorder = ViewBindings.findChildViewById(rootView, id);
            if (frameBorder == null) break missingId_;

            id = R.id.imageViewColor;
            CircleImageView imageViewColor = ViewBindings.findChildViewById(rootView, id);
            if (imageViewColor == null) break missingId_;

            id = R.id.imageViewDisabled;
            AppCompatImageView imageViewDisabled =
                    ViewBindings.findChildViewById(rootView, id);
            if (imageViewDisabled == null) break missingId_;

            // All children are checked before this cast, so a missing id is reported before a
            // wrong root type would raise ClassCastException.
            return new ItemPdpColorItemBinding((ConstraintLayout) rootView, frameBorder,
                    imageViewColor, imageViewDisabled);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
