/*
 * Binds R.layout.layout_voucher_list_recycler_view, a ConstraintLayout root that holds one
 * RecyclerView found by ID. Both inflate overloads create the root and end in bind, the only path
 * that constructs an instance.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutVoucherListRecyclerViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVoucherList;

    private LayoutVoucherListRecyclerViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvVoucherList) {
        this.rootView = rootView;
        this.rvVoucherList = rvVoucherList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoucherListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoucherListRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attaching off, the inflater returns the new root rather than the parent. A given
        // parent still shapes the root's layout params, and addView attaches it only on request,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_voucher_list_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoucherListRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // If rv_voucher_list is absent, the block exits with id set to it and the code after the
        // block throws a NullPointerException naming that resource. Otherwise the root is cast to
        // ConstraintLayout, which throws a ClassCastException for any other root type.
        missingId: {
            id = R.id.rv_voucher_list;
            RecyclerView rvVoucherList = ViewBindings.findChildViewById(rootView, id);
            if (rvVoucherList == null) {
                break missingId;
            }

            return new LayoutVoucherListRecyclerViewBinding((ConstraintLayout) rootView, rvVoucherList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
