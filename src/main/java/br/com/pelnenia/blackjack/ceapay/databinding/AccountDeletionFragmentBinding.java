/*
 * Holds typed references to the views of the account_deletion_fragment layout. Each inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required child by
 * id and returns a binding only when all of them exist; otherwise it throws. Because the
 * constructor is private, every instance comes from bind, so every field refers to a real view in
 * the tree that getRoot returns.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEANewHelpItemText;

public final class AccountDeletionFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final CEANewHelpItemText lvCapitals;
    @NonNull
    public final CEANewHelpItemText lvEmail;
    @NonNull
    public final CEANewHelpItemText lvOtherRegions;
    /**
     * Kept private and exposed through getRoot, which returns the NestedScrollView type instead of
     * a plain View.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private AccountDeletionFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clContainer, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull CEANewHelpItemText lvCapitals, @NonNull CEANewHelpItemText lvEmail, @NonNull CEANewHelpItemText lvOtherRegions, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.lvCapitals = lvCapitals;
        this.lvEmail = lvEmail;
        this.lvOtherRegions = lvOtherRegions;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AccountDeletionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDeletionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying the parent lets the inflater build layout params
        // from that parent without attaching the root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.account_deletion_fragment, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDeletionFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If a lookup fails, id therefore holds the id of the
        // first missing view. For example, if clContainer and guideline_end are found but
        // guideline_start is not, the exception names guideline_start and the later views are
        // never checked.
        int id = R.id.clContainer;
        // findViewById checks rootView itself as well as its descendants. A missing view yields
        // null rather than an exception, which the nested checks turn into the error below.
        ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
        if (clContainer != null) {
            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
            if (guidelineEnd != null) {
                id = R.id.guideline_start;
                Guideline guidelineStart = (Guideline) rootView.findViewById(id);
                if (guidelineStart != null) {
                    id = R.id.lvCapitals;
                    CEANewHelpItemText lvCapitals = (CEANewHelpItemText) rootView.findViewById(id);
                    if (lvCapitals != null) {
                        id = R.id.lvEmail;
                        CEANewHelpItemText lvEmail = (CEANewHelpItemText) rootView.findViewById(id);
                        if (lvEmail != null) {
                            id = R.id.lvOtherRegions;
                            CEANewHelpItemText lvOtherRegions = (CEANewHelpItemText) rootView.findViewById(id);
                            if (lvOtherRegions != null) {
                                id = R.id.tvContent;
                                TextView tvContent = (TextView) rootView.findViewById(id);
                                if (tvContent != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) rootView.findViewById(id);
                                    if (tvTitle != null) {
                                        // The cast assumes the layout's root is a
                                        // NestedScrollView. A layout whose root is a different
                                        // type makes this throw ClassCastException rather than the
                                        // missing-view error.
                                        return new AccountDeletionFragmentBinding((NestedScrollView) rootView, clContainer, guidelineEnd, guidelineStart, lvCapitals, lvEmail, lvOtherRegions, tvContent, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one lookup returned null. getResourceName turns the numeric id into
        // its resource name so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        // Returns the same root view that bind received, not a copy.
        return this.rootView;
    }
}
