/*
 * Wraps the fragment_missions_horizontal layout and exposes its ConstraintLayout root twice, as
 * getRoot and as constrainParent, along with the required RecyclerView rv_mission_list. Both
 * inflate overloads end in bind, which checks for only that one child id and throws an exception
 * naming it if it is absent.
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

public final class FragmentMissionsHorizontalBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind assigns both from the root, so this field is never looked up
     * by id and can never be missing.
     */
    @NonNull public final ConstraintLayout constrainParent;

    @NonNull public final RecyclerView rvMissionList;

    private FragmentMissionsHorizontalBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constrainParent,
            @NonNull RecyclerView rvMissionList) {
        this.rootView = rootView;
        this.constrainParent = constrainParent;
        this.rvMissionList = rvMissionList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissionsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissionsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_missions_horizontal, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMissionsHorizontalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for. A root that is not a ConstraintLayout
            // fails here with ClassCastException, before any lookup runs.
            ConstraintLayout constrainParent = (ConstraintLayout) rootView;
            // id is set first so that, if the RecyclerView is missing, the throw below names
            // rv_mission_list.
            id = R.id.rv_mission_list;
            RecyclerView rvMissionList = ViewBindings.findChildViewById(rootView, id);
            if (rvMissionList == null) {
                break missingId;
            }

            return new FragmentMissionsHorizontalBinding((ConstraintLayout) rootView, constrainParent,
                    rvMissionList);
        }
        // Reachable only when rv_mission_list was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
