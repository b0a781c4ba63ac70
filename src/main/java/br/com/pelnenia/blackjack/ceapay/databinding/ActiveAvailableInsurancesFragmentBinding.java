/*
 * Binds the active_available_insurances_fragment layout: a view pager, two guidelines, a loading
 * component and a text view, under a NestedScrollView root. inflate builds the tree and hands it
 * to bind, which checks each child in order and either returns a binding whose fields are all
 * non-null or throws naming the first missing id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAViewPager;

public final class ActiveAvailableInsurancesFragmentBinding implements ViewBinding {
    /**
     * Looked up through the resource id ceaViewPager_fragments, which differs in spelling from
     * this field name. That resource name is what appears in the error if the view is missing.
     */
    @NonNull
    public final CEAViewPager ceaViewPagerFragments;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final CEAGenericLoading profileLoader;
    /**
     * Private; exposed through getRoot as a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView tvServices;

    private ActiveAvailableInsurancesFragmentBinding(@NonNull NestedScrollView rootView, @NonNull CEAViewPager ceaViewPagerFragments, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull CEAGenericLoading profileLoader, @NonNull TextView tvServices) {
        this.rootView = rootView;
        this.ceaViewPagerFragments = ceaViewPagerFragments;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.profileLoader = profileLoader;
        this.tvServices = tvServices;
    }

    @NonNull
    public static ActiveAvailableInsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveAvailableInsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachment is handled separately, false is always passed here.
        View root = inflater.inflate(R.layout.active_available_insurances_fragment, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveAvailableInsurancesFragmentBinding bind(@NonNull View rootView) {
        // Lookups run in field order, with id updated before each. For example, if profileLoader
        // is absent, id holds R.id.profileLoader when the exception is thrown, and tvServices is
        // not checked.
        int id = R.id.ceaViewPager_fragments;
        CEAViewPager ceaViewPagerFragments = (CEAViewPager) rootView.findViewById(id);
        if (ceaViewPagerFragments != null) {
            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
            if (guidelineEnd != null) {
                id = R.id.guideline_start;
                Guideline guidelineStart = (Guideline) rootView.findViewById(id);
                if (guidelineStart != null) {
                    id = R.id.profileLoader;
                    CEAGenericLoading profileLoader = (CEAGenericLoading) rootView.findViewById(id);
                    if (profileLoader != null) {
                        id = R.id.tvServices;
                        TextView tvServices = (TextView) rootView.findViewById(id);
                        if (tvServices != null) {
                            // The root must be a NestedScrollView, or the cast throws
                            // ClassCastException.
                            return new ActiveAvailableInsurancesFragmentBinding((NestedScrollView) rootView, ceaViewPagerFragments, guidelineEnd, guidelineStart, profileLoader, tvServices);
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null. The message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        // Returns the root view passed to bind.
        return this.rootView;
    }
}
