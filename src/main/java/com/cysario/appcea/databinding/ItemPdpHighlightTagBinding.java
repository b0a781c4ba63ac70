/*
 * Binds a layout that is a single AppCompatImageView with no children. bind checks for null and
 * casts, and the same object becomes both the root and imageViewHighlightTag. Both inflate
 * overloads create the view detached, optionally add it to the parent, and call bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

/**
 * ViewBinding para o layout item_pdp_highlight_tag.xml.
 * Root é AppCompatImageView.
 */
public final class ItemPdpHighlightTagBinding implements ViewBinding {

    @NonNull
    private final AppCompatImageView rootView;

    private ItemPdpHighlightTagBinding(@NonNull AppCompatImageView rootView,
                                       @NonNull AppCompatImageView imageViewHighlightTag) {
        this.rootView = rootView;
        this.imageViewHighlightTag = imageViewHighlightTag;
    }
    /**
     * Declared after the constructor, but as a final field it is still set exactly once there. It
     * holds the same object as rootView.
     */
    @NonNull
    public final AppCompatImageView imageViewHighlightTag;

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdpHighlightTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpHighlightTagBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the image view itself, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.item_pdp_highlight_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdpHighlightTagBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and produce a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView é o próprio imageViewHighlightTag
        AppCompatImageView imageViewHighlightTag = (AppCompatImageView) rootView;
        // The single view is passed twice, as root and as the named field.
        return new ItemPdpHighlightTagBinding(imageViewHighlightTag, imageViewHighlightTag);
    }
}
