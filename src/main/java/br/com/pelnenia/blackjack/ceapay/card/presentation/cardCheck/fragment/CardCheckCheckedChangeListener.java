/*
 * Routes a checked-state change from a compound button to one of thirteen handlers spread across
 * fragments, activities, UI components and an adapter, so one listener class serves all of them.
 * The constructor stores a target object and an integer id. onCheckedChanged switches on that id,
 * casts the target to the type that branch expects, and passes it, together with the button and
 * the new checked state, to that branch's static handler. Both fields are fixed at construction,
 * so a given instance always reaches the same handler.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.fragment;

import android.widget.CompoundButton;

import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.fragment.CommonTermsFragment;
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentTermsBinding;
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.ProfileBiometricFragment;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABigTextRadioButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.CheckBoxDelegate;

import com.google.android.material.chip.Chip;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormFragment;
import com.cysario.appcea.ui.activity.account.Settings;
import com.cysario.appcea.ui.activity.account.delete.DeleteAccountActivity;
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.ConclusionLooksSelectionFragment;
import com.cysario.appcea.ui.activity.loyalty.register.LoyaltyRegisterActivity;
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewAdapter;

import kotlin.jvm.functions.Function1;

public final class CardCheckCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 to 11 name specific handlers, and any other value, negative ones
     * included, falls to the default review-adapter branch.
     */
    public final int classId;
    /**
     * Held as Object and cast only when an event arrives, so a target whose type does not match
     * its id fails with ClassCastException on the first toggle rather than at construction.
     */
    public final Object target;

    public CardCheckCheckedChangeListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ShowCardFragment.onCreateView$lambda$1((ShowCardFragment) obj, compoundButton, z);
                return;
            // Here the target is a FragmentTermsBinding rather than a fragment, and in case 4 it
            // is a Function1 callback, so the object to pass in depends on the id, not on the
            // class that owns the handler.
            case 1:
                CommonTermsFragment.onCreateView$lambda$2((FragmentTermsBinding) obj, compoundButton, z);
                return;
            case 2:
                ProfileBiometricFragment.onCreateView$lambda$0((ProfileBiometricFragment) obj, compoundButton, z);
                return;
            case 3:
                CEABigTextRadioButton.onRadioCheckedChanged$lambda$0((CEABigTextRadioButton) obj, compoundButton, z);
                return;
            case 4:
                CEARadioButton.onRadioCheckedChanged$lambda$0((Function1) obj, compoundButton, z);
                return;
            case 5:
                CheckBoxDelegate.onCheckChanged$lambda$0((CheckBoxDelegate) obj, compoundButton, z);
                return;
            case 6:
                Chip.a((Chip) obj, compoundButton, z);
                return;
            case 7:
                UserFormFragment.onCreateView$lambda$8((UserFormFragment) obj, compoundButton, z);
                return;
            case 8:
                Settings.onCreate$lambda$1((Settings) obj, compoundButton, z);
                return;
            case 9:
                DeleteAccountActivity.onCreate$lambda$0((DeleteAccountActivity) obj, compoundButton, z);
                return;
            case 10:
                ConclusionLooksSelectionFragment.onViewCreated$lambda$6((ConclusionLooksSelectionFragment) obj, compoundButton, z);
                return;
            case 11:
                LoyaltyRegisterActivity.onCreate$lambda$2((LoyaltyRegisterActivity) obj, compoundButton, z);
                return;
            // Catches id 12 and every unlisted id, so a new handler needs its own explicit case.
            // Changing an existing number redirects every instance already built with it.
            default:
                PdpReviewAdapter.ProductHeaderViewHolder.handleCheckedChange((PdpReviewAdapter) obj, compoundButton, z);
                return;
        }
    }
}
