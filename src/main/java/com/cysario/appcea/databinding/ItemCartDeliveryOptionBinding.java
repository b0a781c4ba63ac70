/*
 * Binds the views of the item_cart_delivery_option layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate overloads build the tree from that layout and hand
 * its root to bind, which can also wrap a tree inflated elsewhere. bind finds each required child
 * in a fixed order and either returns a holder whose fields all point into that one tree or throws
 * an exception that names the missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemCartDeliveryOptionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; here it is the same object as relativeItem,
     * because bind casts the root into both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivItemCartDeliveryOptionCheck;

    @NonNull
    public final AppCompatImageView ivItemCartDeliveryOptionStore;

    @NonNull
    public final RelativeLayout relativeItem;

    @NonNull
    public final TextView tvItemCartDeliveryOptionChangeStore;

    @NonNull
    public final TextView tvItemCartDeliveryOptionDesc;

    @NonNull
    public final TextView tvItemCartDeliveryOptionName;

    @NonNull
    public final TextView tvItemCartDeliveryOptionStore;

    @NonNull
    public final LinearLayout vItemCartDeliveryOptionStore;

    private ItemCartDeliveryOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivItemCartDeliveryOptionCheck,
            @NonNull AppCompatImageView ivItemCartDeliveryOptionStore,
            @NonNull RelativeLayout relativeItem, @NonNull TextView tvItemCartDeliveryOptionChangeStore,
            @NonNull TextView tvItemCartDeliveryOptionDesc,
            @NonNull TextView tvItemCartDeliveryOptionName,
            @NonNull TextView tvItemCartDeliveryOptionStore,
            @NonNull LinearLayout vItemCartDeliveryOptionStore) {
        this.rootView = rootView;
        this.ivItemCartDeliveryOptionCheck = ivItemCartDeliveryOptionCheck;
        this.ivItemCartDeliveryOptionStore = ivItemCartDeliveryOptionStore;
        this.relativeItem = relativeItem;
        this.tvItemCartDeliveryOptionChangeStore = tvItemCartDeliveryOptionChangeStore;
        this.tvItemCartDeliveryOptionDesc = tvItemCartDeliveryOptionDesc;
        this.tvItemCartDeliveryOptionName = tvItemCartDeliveryOptionName;
        this.tvItemCartDeliveryOptionStore = tvItemCartDeliveryOptionStore;
        this.vItemCartDeliveryOptionStore = vItemCartDeliveryOptionStore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_* attributes are not kept.
     */
    @NonNull
    public static ItemCartDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params and attach is always false; the view is added by
        // hand below only when asked, and bind runs on the root either way.
        View root = inflater.inflate(R.layout.item_cart_delivery_option, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartDeliveryOptionBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each lookup stores its id before searching and breaks out on null, so the exception
        // names the first missing view in this order; if both tvItemCartDeliveryOptionDesc and
        // vItemCartDeliveryOptionStore are absent, only the Desc id is reported.
        missingId: {
            id = R.id.ivItemCartDeliveryOptionCheck;
            // findChildViewById looks among rootView's descendants and returns null when none has
            // the id; the result is cast to the declared type on assignment, so a view of another
            // class throws ClassCastException here.
            ImageView ivItemCartDeliveryOptionCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCartDeliveryOptionCheck == null) {
                break missingId;
            }

            id = R.id.ivItemCartDeliveryOptionStore;
            AppCompatImageView ivItemCartDeliveryOptionStore = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCartDeliveryOptionStore == null) {
                break missingId;
            }

            // relativeItem is the root itself, not a looked-up child; a root that is not a
            // RelativeLayout throws ClassCastException here, after the first two lookups have run.
            RelativeLayout relativeItem = (RelativeLayout) rootView;

            id = R.id.tvItemCartDeliveryOptionChangeStore;
            TextView tvItemCartDeliveryOptionChangeStore = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDeliveryOptionChangeStore == null) {
                break missingId;
            }

            id = R.id.tvItemCartDeliveryOptionDesc;
            TextView tvItemCartDeliveryOptionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDeliveryOptionDesc == null) {
                break missingId;
            }

            id = R.id.tvItemCartDeliveryOptionName;
            TextView tvItemCartDeliveryOptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDeliveryOptionName == null) {
                break missingId;
            }

            id = R.id.tvItemCartDeliveryOptionStore;
            TextView tvItemCartDeliveryOptionStore = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDeliveryOptionStore == null) {
                break missingId;
            }

            id = R.id.vItemCartDeliveryOptionStore;
            LinearLayout vItemCartDeliveryOptionStore = ViewBindings.findChildViewById(rootView, id);
            if (vItemCartDeliveryOptionStore == null) {
                break missingId;
            }

            return new ItemCartDeliveryOptionBinding((RelativeLayout) rootView, ivItemCartDeliveryOptionCheck,
                    ivItemCartDeliveryOptionStore, relativeItem, tvItemCartDeliveryOptionChangeStore,
                    tvItemCartDeliveryOptionDesc, tvItemCartDeliveryOptionName, tvItemCartDeliveryOptionStore,
                    vItemCartDeliveryOptionStore);
        }
        // getResourceName gives the package:type/entry form. For example,
        // "com.cysario.appcea:id/tvItemCartDeliveryOptionDesc" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Every break from the labeled block ends at this throw, so no partly filled binding is
        // ever built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
