/*
 * Binds the dialog_ceaevc layout, whose root is a CardView, to typed references for its two
 * CAButton actions, its close ImageButton, three TextViews and two plain Views. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up every child by ID and throws
 * a NullPointerException naming the first one that is absent. bind can also be called directly on
 * a tree inflated elsewhere, and once built, an instance only holds the references and hands out
 * the root through getRoot.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

/**
 * The constructor is private, so instances come only from bind, and every public field then refers
 * to a view found in the same tree.
 */
public final class DialogCeaevcBinding implements ViewBinding {
    /**
     * Typed as CardView rather than View so that getRoot can return the narrower type than the
     * ViewBinding interface declares.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CAButton btMain;

    @NonNull
    public final CAButton btSecundary;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final TextView tvContentDescription;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvTitleDialog;

    @NonNull
    public final View view4;

    @NonNull
    public final View viewEmpty;

    private DialogCeaevcBinding(@NonNull CardView rootView, @NonNull CAButton btMain,
            @NonNull CAButton btSecundary, @NonNull ImageButton ibClose,
            @NonNull TextView tvContentDescription, @NonNull TextView tvContentTitle,
            @NonNull TextView tvTitleDialog, @NonNull View view4, @NonNull View viewEmpty) {
        this.rootView = rootView;
        this.btMain = btMain;
        this.btSecundary = btSecundary;
        this.ibClose = ibClose;
        this.tvContentDescription = tvContentDescription;
        this.tvContentTitle = tvContentTitle;
        this.tvTitleDialog = tvTitleDialog;
        this.view4 = view4;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until the caller places it in a hierarchy.
     */
    @NonNull
    public static DialogCeaevcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCeaevcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params for the root;
        // attaching is done separately below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ceaevc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCeaevcBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this block leaves id
        // at the first view not found; for example, if btMain is found but btSecundary is not, id
        // equals R.id.btSecundary and the six later lookups never run.
        missingId: {
            id = R.id.btMain;
            CAButton btMain = ViewBindings.findChildViewById(rootView, id);
            if (btMain == null) {
                break missingId;
            }

            id = R.id.btSecundary;
            CAButton btSecundary = ViewBindings.findChildViewById(rootView, id);
            if (btSecundary == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.tvContentDescription;
            TextView tvContentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvContentDescription == null) {
                break missingId;
            }

            id = R.id.tvContentTitle;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleDialog;
            TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDialog == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            return new DialogCeaevcBinding((CardView) rootView, btMain, btSecundary, ibClose,
                    tvContentDescription, tvContentTitle, tvTitleDialog, view4, viewEmpty);
        }
        // Converts the numeric ID into its resource name, of the form package:type/entry, so the
        // message names the missing view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
