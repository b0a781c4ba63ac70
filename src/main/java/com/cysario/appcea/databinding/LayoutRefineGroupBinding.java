/*
 * Binds R.layout.layout_refine_group by inflating the layout or taking an existing root, then
 * finding its single RecyclerView by ID and pairing it with the LinearLayout root. Both inflate
 * overloads delegate to bind, which is the only place an instance is built.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutRefineGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView layRefineGroupRvItems;

    private LayoutRefineGroupBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView layRefineGroupRvItems) {
        this.rootView = rootView;
        this.layRefineGroupRvItems = layRefineGroupRvItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefineGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefineGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params derived from
        // the parent. Attaching happens through addView only when asked, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_refine_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefineGroupBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the block can break only once, leaving id at
        // R.id.layRefineGroup_rvItems for the error message. The cast to LinearLayout throws a
        // ClassCastException if the root is another type.
        missingId: {
            id = R.id.layRefineGroup_rvItems;
            RecyclerView layRefineGroupRvItems = ViewBindings.findChildViewById(rootView, id);
            if (layRefineGroupRvItems == null) {
                break missingId;
            }

            return new LayoutRefineGroupBinding((LinearLayout) rootView, layRefineGroupRvItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
