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

/**
 * Binding for R.layout.act_home. The frame, loading view and bottom navigation are all required.
 */
public final class ActHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flHomeNavigation;
    @NonNull
    public final CEAGenericLoading homeLoading;
    @NonNull
    public final BottomNavigationView nvHome;
    @NonNull
    private final ConstraintLayout rootView;

    private ActHomeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flHomeNavigation2, @NonNull CEAGenericLoading homeLoading2, @NonNull BottomNavigationView nvHome2) {
        this.rootView = constraintLayout;
        this.flHomeNavigation = flHomeNavigation2;
        this.homeLoading = homeLoading2;
        this.nvHome = nvHome2;
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added when attachToParent is true. parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.act_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHomeBinding bind(@NonNull View rootView2) {
        // id tracks the current lookup so the exception names the first missing view.
        int id = R.id.flHomeNavigation;
        FrameLayout flHomeNavigation2 = (FrameLayout) rootView2.findViewById(id);
        if (flHomeNavigation2 != null) {
            id = R.id.homeLoading;
            CEAGenericLoading homeLoading2 = (CEAGenericLoading) rootView2.findViewById(id);
            if (homeLoading2 != null) {
                id = R.id.nvHome;
                BottomNavigationView nvHome2 = (BottomNavigationView) rootView2.findViewById(id);
                if (nvHome2 != null) {
                    // The cast assumes a ConstraintLayout root. Any other top-level view throws
                    // ClassCastException.
                    return new ActHomeBinding((ConstraintLayout) rootView2, flHomeNavigation2, homeLoading2, nvHome2);
                }
            }
        }
        // id here is the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
