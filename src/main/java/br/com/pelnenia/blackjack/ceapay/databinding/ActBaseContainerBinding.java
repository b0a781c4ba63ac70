package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar;

/**
 * Binding for R.layout.act_base_container. All five child views are required, and the root must be
 * a ConstraintLayout.
 */
public final class ActBaseContainerBinding implements ViewBinding {
    @NonNull
    public final CEAPayActionBar abHeaderActionBar;
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final CEAGenericLoading genericFullLoading;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private ActBaseContainerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CEAPayActionBar abHeaderActionBar2, @NonNull NestedScrollView container2, @NonNull FrameLayout flContainer2, @NonNull CEAGenericLoading genericFullLoading2, @NonNull LinearLayout llContainer2) {
        this.rootView = constraintLayout;
        this.abHeaderActionBar = abHeaderActionBar2;
        this.container = container2;
        this.flContainer = flContainer2;
        this.genericFullLoading = genericFullLoading2;
        this.llContainer = llContainer2;
    }

    @NonNull
    public static ActBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added manually. attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.act_base_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBaseContainerBinding bind(@NonNull View rootView2) {
        // Each id is set before its lookup so that a failure reports the first missing view. Later
        // views are not looked up after a miss.
        int id = R.id.abHeaderActionBar;
        CEAPayActionBar abHeaderActionBar2 = (CEAPayActionBar) rootView2.findViewById(id);
        if (abHeaderActionBar2 != null) {
            id = R.id.container;
            NestedScrollView container2 = (NestedScrollView) rootView2.findViewById(id);
            if (container2 != null) {
                id = R.id.flContainer;
                FrameLayout flContainer2 = (FrameLayout) rootView2.findViewById(id);
                if (flContainer2 != null) {
                    id = R.id.genericFullLoading;
                    CEAGenericLoading genericFullLoading2 = (CEAGenericLoading) rootView2.findViewById(id);
                    if (genericFullLoading2 != null) {
                        id = R.id.llContainer;
                        LinearLayout llContainer2 = (LinearLayout) rootView2.findViewById(id);
                        if (llContainer2 != null) {
                            // The root cast throws ClassCastException unless the layout's
                            // top-level view is a ConstraintLayout.
                            return new ActBaseContainerBinding((ConstraintLayout) rootView2, abHeaderActionBar2, container2, flContainer2, genericFullLoading2, llContainer2);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The message uses getResourceName on the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
