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

/**
 * Binding for R.layout.account_deletion_fragment. Every field is a required view, so bind() throws
 * instead of leaving one null.
 */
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
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private AccountDeletionFragmentBinding(@NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull CEANewHelpItemText lvCapitals2, @NonNull CEANewHelpItemText lvEmail2, @NonNull CEANewHelpItemText lvOtherRegions2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = nestedScrollView;
        this.clContainer = constraintLayout;
        this.guidelineEnd = guideline;
        this.guidelineStart = guideline2;
        this.lvCapitals = lvCapitals2;
        this.lvEmail = lvEmail2;
        this.lvOtherRegions = lvOtherRegions2;
        this.tvContent = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static AccountDeletionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout params are not applied during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDeletionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added afterwards. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.account_deletion_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDeletionFragmentBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup so that the exception below names the first missing
        // view. Lookups run in field order and stop at the first null.
        int id = R.id.clContainer;
        ConstraintLayout clContainer2 = (ConstraintLayout) rootView2.findViewById(id);
        if (clContainer2 != null) {
            id = R.id.guideline_end;
            Guideline guidelineEnd2 = (Guideline) rootView2.findViewById(id);
            if (guidelineEnd2 != null) {
                id = R.id.guideline_start;
                Guideline guidelineStart2 = (Guideline) rootView2.findViewById(id);
                if (guidelineStart2 != null) {
                    id = R.id.lvCapitals;
                    CEANewHelpItemText lvCapitals2 = (CEANewHelpItemText) rootView2.findViewById(id);
                    if (lvCapitals2 != null) {
                        id = R.id.lvEmail;
                        CEANewHelpItemText lvEmail2 = (CEANewHelpItemText) rootView2.findViewById(id);
                        if (lvEmail2 != null) {
                            id = R.id.lvOtherRegions;
                            CEANewHelpItemText lvOtherRegions2 = (CEANewHelpItemText) rootView2.findViewById(id);
                            if (lvOtherRegions2 != null) {
                                id = R.id.tvContent;
                                TextView tvContent2 = (TextView) rootView2.findViewById(id);
                                if (tvContent2 != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle2 = (TextView) rootView2.findViewById(id);
                                    if (tvTitle2 != null) {
                                        // The cast requires the layout's top-level view to be a
                                        // NestedScrollView. Any other root throws
                                        // ClassCastException here.
                                        return new AccountDeletionFragmentBinding((NestedScrollView) rootView2, clContainer2, guidelineEnd2, guidelineStart2, lvCapitals2, lvEmail2, lvOtherRegions2, tvContent2, tvTitle2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's resource id, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
