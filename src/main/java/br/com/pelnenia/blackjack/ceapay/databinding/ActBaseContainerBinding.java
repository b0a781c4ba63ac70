/*
 * Binds the views of the act_base_container layout: an action bar, a scroll container, two inner
 * containers and a loading component. The inflate overloads create the tree and call bind, which
 * checks the children in a fixed order and constructs the binding only when all are present.
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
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
    /**
     * Private; callers obtain it through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActBaseContainerBinding(@NonNull ConstraintLayout rootView, @NonNull CEAPayActionBar abHeaderActionBar, @NonNull NestedScrollView container, @NonNull FrameLayout flContainer, @NonNull CEAGenericLoading genericFullLoading, @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.abHeaderActionBar = abHeaderActionBar;
        this.container = container;
        this.flContainer = flContainer;
        this.genericFullLoading = genericFullLoading;
        this.llContainer = llContainer;
    }

    @NonNull
    public static ActBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent is given, so the root is left detached and gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBaseContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but the false flag keeps the inflater
        // from attaching the root.
        View root = inflater.inflate(R.layout.act_base_container, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBaseContainerBinding bind(@NonNull View rootView) {
        // The lookup order decides which id is reported. With abHeaderActionBar present but
        // container absent, id still holds R.id.container when the exception is built.
        int id = R.id.abHeaderActionBar;
        CEAPayActionBar abHeaderActionBar = (CEAPayActionBar) rootView.findViewById(id);
        if (abHeaderActionBar != null) {
            id = R.id.container;
            NestedScrollView container = (NestedScrollView) rootView.findViewById(id);
            if (container != null) {
                id = R.id.flContainer;
                FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
                if (flContainer != null) {
                    id = R.id.genericFullLoading;
                    CEAGenericLoading genericFullLoading = (CEAGenericLoading) rootView.findViewById(id);
                    if (genericFullLoading != null) {
                        id = R.id.llContainer;
                        LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
                        if (llContainer != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException.
                            return new ActBaseContainerBinding((ConstraintLayout) rootView, abHeaderActionBar, container, flContainer, genericFullLoading, llContainer);
                        }
                    }
                }
            }
        }
        // Runs only when one of the five lookups returned null. The resource name is used in the
        // message so the missing view can be identified.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
