/*
 * Binds R.layout.layout_summary_header, a RelativeLayout header with two image views and three
 * text views found by ID. The root is exposed twice: through getRoot and through
 * rlItemSummaryHeader, which holds the same object. An instance is built only in bind, after all
 * five lookups succeed. The inflate overloads just produce the root and hand it to bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutSummaryHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSummaryHeaderArrow;

    @NonNull
    public final ImageView ivSummaryHeaderNumber;

    /**
     * Refers to the same view as rootView; bind assigns it from the root instead of finding it by
     * ID.
     */
    @NonNull
    public final RelativeLayout rlItemSummaryHeader;

    @NonNull
    public final TextView tvSummaryHeaderDescription;

    @NonNull
    public final TextView tvSummaryHeaderNumber;

    @NonNull
    public final TextView tvSummaryHeaderTitle;

    private LayoutSummaryHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivSummaryHeaderArrow,
            @NonNull ImageView ivSummaryHeaderNumber,
            @NonNull RelativeLayout rlItemSummaryHeader,
            @NonNull TextView tvSummaryHeaderDescription,
            @NonNull TextView tvSummaryHeaderNumber,
            @NonNull TextView tvSummaryHeaderTitle) {
        this.rootView = rootView;
        this.ivSummaryHeaderArrow = ivSummaryHeaderArrow;
        this.ivSummaryHeaderNumber = ivSummaryHeaderNumber;
        this.rlItemSummaryHeader = rlItemSummaryHeader;
        this.tvSummaryHeaderDescription = tvSummaryHeaderDescription;
        this.tvSummaryHeaderNumber = tvSummaryHeaderNumber;
        this.tvSummaryHeaderTitle = tvSummaryHeaderTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSummaryHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it only provides layout params. Attaching is done by addView
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_summary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSummaryHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: arrow image, number image, description, number text, then
        // title. The first one that returns null ends the block with id still set to its resource
        // ID. For example, a root missing both tvSummaryHeaderNumber and tvSummaryHeaderTitle
        // yields an exception naming tvSummaryHeaderNumber.
        missingId: {
            id = R.id.ivSummaryHeaderArrow;
            ImageView ivSummaryHeaderArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSummaryHeaderArrow == null) {
                break missingId;
            }

            id = R.id.ivSummaryHeaderNumber;
            ImageView ivSummaryHeaderNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivSummaryHeaderNumber == null) {
                break missingId;
            }

            // The cast sits between lookups. A root of the wrong type throws a ClassCastException
            // only after both image views were found, so a missing image view is reported first.
            RelativeLayout rlItemSummaryHeader = (RelativeLayout) rootView;

            id = R.id.tvSummaryHeaderDescription;
            TextView tvSummaryHeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryHeaderDescription == null) {
                break missingId;
            }

            id = R.id.tvSummaryHeaderNumber;
            TextView tvSummaryHeaderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryHeaderNumber == null) {
                break missingId;
            }

            id = R.id.tvSummaryHeaderTitle;
            TextView tvSummaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryHeaderTitle == null) {
                break missingId;
            }

            return new LayoutSummaryHeaderBinding((RelativeLayout) rootView, ivSummaryHeaderArrow,
                    ivSummaryHeaderNumber, rlItemSummaryHeader, tvSummaryHeaderDescription,
                    tvSummaryHeaderNumber, tvSummaryHeaderTitle);
        }
        // Resolves the numeric ID to a name of the form package:type/entry, so the message says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
