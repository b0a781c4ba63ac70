/*
 * Binds the act_home layout's navigation host frame, loading component and bottom navigation view.
 * inflate creates the tree and delegates to bind, which returns a binding only if all three
 * children are found and throws naming the first missing one otherwise.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flHomeNavigation;
    @NonNull
    public final CEAGenericLoading homeLoading;
    @NonNull
    public final BottomNavigationView nvHome;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field can be null.
     */
    private ActHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHomeNavigation, @NonNull CEAGenericLoading homeLoading, @NonNull BottomNavigationView nvHome) {
        this.rootView = rootView;
        this.flHomeNavigation = flHomeNavigation;
        this.homeLoading = homeLoading;
        this.nvHome = nvHome;
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment happens only when requested, below.
        View root = inflater.inflate(R.layout.act_home, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHomeBinding bind(@NonNull View rootView) {
        // Three lookups run in order. If nvHome alone is missing, id ends as R.id.nvHome and the
        // message names it.
        int id = R.id.flHomeNavigation;
        FrameLayout flHomeNavigation = (FrameLayout) rootView.findViewById(id);
        if (flHomeNavigation != null) {
            id = R.id.homeLoading;
            CEAGenericLoading homeLoading = (CEAGenericLoading) rootView.findViewById(id);
            if (homeLoading != null) {
                id = R.id.nvHome;
                BottomNavigationView nvHome = (BottomNavigationView) rootView.findViewById(id);
                if (nvHome != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new ActHomeBinding((ConstraintLayout) rootView, flHomeNavigation, homeLoading, nvHome);
                }
            }
        }
        // The error names the id left in place by the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
