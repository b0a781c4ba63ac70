/*
 * Binds R.layout.layout_without_promoter_minhacea, whose ScrollView root holds two
 * MaterialButtons, a close image, two text views, a plain divider view and an included layout with
 * the ID loading. The included layout is not stored as a raw view: bind wraps it in a
 * CaProgressBinding, so the loading field is a nested binding. Instances come only from bind,
 * after all seven lookups succeed; the inflate overloads just create the root and pass it on.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class LayoutWithoutPromoterMinhaceaBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btLogout;

    @NonNull
    public final MaterialButton btStore;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * A nested binding rather than a view; the included layout's own views are reached through it.
     */
    @NonNull
    public final CaProgressBinding loading;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so the lookup accepts whatever view type has the ID v_div.
     */
    @NonNull
    public final View vDiv;

    private LayoutWithoutPromoterMinhaceaBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton btLogout,
            @NonNull MaterialButton btStore,
            @NonNull AppCompatImageView ivClose,
            @NonNull CaProgressBinding loading,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTitle,
            @NonNull View vDiv) {
        this.rootView = rootView;
        this.btLogout = btLogout;
        this.btStore = btStore;
        this.ivClose = ivClose;
        this.loading = loading;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.vDiv = vDiv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWithoutPromoterMinhaceaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWithoutPromoterMinhaceaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_without_promoter_minhacea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWithoutPromoterMinhaceaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_logout;
            MaterialButton btLogout = ViewBindings.findChildViewById(rootView, id);
            if (btLogout == null) {
                break missingId;
            }

            id = R.id.bt_store;
            MaterialButton btStore = ViewBindings.findChildViewById(rootView, id);
            if (btStore == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.loading;
            // Found as a plain View because it is passed to CaProgressBinding.bind instead of
            // being stored directly.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The nested bind runs here, before tv_message, tv_title and v_div are checked. If one
            // of those later lookups fails, the nested binding created here is discarded.
            CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_div;
            View vDiv = ViewBindings.findChildViewById(rootView, id);
            if (vDiv == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a root of another type throws a
            // ClassCastException only after all lookups have passed.
            return new LayoutWithoutPromoterMinhaceaBinding((ScrollView) rootView, btLogout, btStore,
                    ivClose, binding_loading, tvMessage, tvTitle, vDiv);
        }
        // The message names the first missing view in lookup order; for example, it reports
        // bt_logout when the root lacks both buttons.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
