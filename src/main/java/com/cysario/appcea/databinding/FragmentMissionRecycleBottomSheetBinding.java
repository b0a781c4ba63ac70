/*
 * Wraps the fragment_mission_recycle_bottom_sheet layout, whose root is a LinearLayout, in an
 * object that holds seven required TextViews. Both inflate overloads inflate the layout without
 * attaching it during inflation and then call bind, which is the only caller of the private
 * constructor. bind looks each view up in declaration order. It either returns a binding with
 * every field set or throws an exception naming the first id it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentMissionRecycleBottomSheetBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given root to LinearLayout, so a layout with any other
     * root type cannot be bound.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView fragmentMissionRecycleDescTerm;

    /**
     * Held and looked up as a TextView, not as a button type.
     */
    @NonNull public final TextView linkBackButton;

    @NonNull public final TextView referenceDescriptionLine1;

    @NonNull public final TextView referenceDescriptionLine2;

    @NonNull public final TextView referenceDescriptionLine3;

    @NonNull public final TextView referenceDescriptionLine4;

    @NonNull public final TextView referenceDescriptionLine5;

    /**
     * Called only from bind after all seven lookups succeed. It just stores the references.
     */
    private FragmentMissionRecycleBottomSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView fragmentMissionRecycleDescTerm,
            @NonNull TextView linkBackButton,
            @NonNull TextView referenceDescriptionLine1,
            @NonNull TextView referenceDescriptionLine2,
            @NonNull TextView referenceDescriptionLine3,
            @NonNull TextView referenceDescriptionLine4,
            @NonNull TextView referenceDescriptionLine5) {
        this.rootView = rootView;
        this.fragmentMissionRecycleDescTerm = fragmentMissionRecycleDescTerm;
        this.linkBackButton = linkBackButton;
        this.referenceDescriptionLine1 = referenceDescriptionLine1;
        this.referenceDescriptionLine2 = referenceDescriptionLine2;
        this.referenceDescriptionLine3 = referenceDescriptionLine3;
        this.referenceDescriptionLine4 = referenceDescriptionLine4;
        this.referenceDescriptionLine5 = referenceDescriptionLine5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissionRecycleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissionRecycleBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false. Any parent given here only provides layout
        // params until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_mission_recycle_bottom_sheet, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMissionRecycleBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw. Success returns from inside it.
        missingId: {
            id = R.id.fragment_mission_recycle_desc_term;
            TextView fragmentMissionRecycleDescTerm = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMissionRecycleDescTerm == null) {
                break missingId;
            }

            id = R.id.link_back_button;
            TextView linkBackButton = ViewBindings.findChildViewById(rootView, id);
            if (linkBackButton == null) {
                break missingId;
            }

            id = R.id.reference_description_line1;
            TextView referenceDescriptionLine1 = ViewBindings.findChildViewById(rootView, id);
            if (referenceDescriptionLine1 == null) {
                break missingId;
            }

            id = R.id.reference_description_line2;
            TextView referenceDescriptionLine2 = ViewBindings.findChildViewById(rootView, id);
            if (referenceDescriptionLine2 == null) {
                break missingId;
            }

            id = R.id.reference_description_line3;
            TextView referenceDescriptionLine3 = ViewBindings.findChildViewById(rootView, id);
            if (referenceDescriptionLine3 == null) {
                break missingId;
            }

            id = R.id.reference_description_line4;
            TextView referenceDescriptionLine4 = ViewBindings.findChildViewById(rootView, id);
            if (referenceDescriptionLine4 == null) {
                break missingId;
            }

            id = R.id.reference_description_line5;
            TextView referenceDescriptionLine5 = ViewBindings.findChildViewById(rootView, id);
            if (referenceDescriptionLine5 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // every lookup has passed.
            return new FragmentMissionRecycleBottomSheetBinding((LinearLayout) rootView,
                    fragmentMissionRecycleDescTerm, linkBackButton, referenceDescriptionLine1,
                    referenceDescriptionLine2, referenceDescriptionLine3, referenceDescriptionLine4,
                    referenceDescriptionLine5);
        }
        // Reached only through a break. The message ends with the resource name, for example
        // id/link_back_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
