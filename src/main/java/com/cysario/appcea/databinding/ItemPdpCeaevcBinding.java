/*
 * Wraps one inflated item layout whose root is a MaterialCardView and gives typed, non-null
 * handles to a button, an ImageView, a subtitle TextView and an AppCompatImageView named
 * textViewTitle. Both inflate overloads end in bind, and callers can also pass an already inflated
 * root straight to bind. bind looks up each child by resource id in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws, naming the first id that was not
 * found. The root card is held twice: once as the private root and once as the public
 * cardViewCeaevc field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cysario.appcea.R;

/**
 * ViewBinding para o layout item_pdp_ceaevc.xml.
 */
public final class ItemPdpCeaevcBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton buttonKnowMore;
    @NonNull
    public final MaterialCardView cardViewCeaevc;
    @NonNull
    public final ImageView imgCea;
    @NonNull
    public final TextView textViewSubtitle;
    @NonNull
    public final AppCompatImageView textViewTitle;

    private ItemPdpCeaevcBinding(@NonNull MaterialCardView rootView,
                                 @NonNull MaterialButton buttonKnowMore,
                                 @NonNull MaterialCardView cardViewCeaevc,
                                 @NonNull ImageView imgCea,
                                 @NonNull TextView textViewSubtitle,
                                 @NonNull AppCompatImageView textViewTitle) {
        this.rootView = rootView;
        this.buttonKnowMore = buttonKnowMore;
        this.cardViewCeaevc = cardViewCeaevc;
        this.imgCea = imgCea;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpCeaevcBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no LayoutParams from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpCeaevcBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because inflating with attach true would return the parent
        // rather than this layout's root, and bind needs the root. When a parent is given, it
        // still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_pdp_ceaevc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpCeaevcBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it holds exactly the id that failed,
        // which the exception message reports.
        int id = R.id.buttonKnowMore;
        missingId_:
        {
            MaterialButton buttonKnowMore =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonKnowMore == null) break missingId_;
            // This needs no lookup because the card is the root. If the layout's root is some
            // other type, this cast throws ClassCastException.
            MaterialCardView cardViewCeaevc = (MaterialCardView) rootView;

            id = R.id.img_cea;
            ImageView imgCea = ViewBindings.findChildViewById(rootView, id);
            if (imgCea == null) break missingId_;

            id = R.id.textViewSubtitle;
            TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) break missingId_;

            id = R.id.textViewTitle;
            AppCompatImageView textViewTitle =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) break missingId_;

            return new ItemPdpCeaevcBinding((MaterialCardView) rootView, buttonKnowMore,
                    cardViewCeaevc, imgCea, textViewSubtitle, textViewTitle);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
