/*
 * Sends observed kotlin Triple values to a phone contact-data fragment, choosing the target by the
 * case number given at construction. Case 0 goes to the static onContactDataResult, and any other
 * number goes to the fragment's instance method onCheckResult.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment;

import androidx.lifecycle.Observer;

import kotlin.Triple;

public final class ChangePersonalContactDataPhoneObserver implements Observer {
    public final int caseId;
    public final ChangePersonalContactDataPhoneFragment fragment;

    public ChangePersonalContactDataPhoneObserver(ChangePersonalContactDataPhoneFragment changePersonalContactDataPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = changePersonalContactDataPhoneFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        ChangePersonalContactDataPhoneFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ChangePersonalContactDataPhoneFragment.onContactDataResult(fragment, (Triple) obj);
                return;
            default:
                // Both branches take a Triple, so only the case number decides which handler runs;
                // for example, a Triple delivered with case 1 goes to onCheckResult.
                Triple checkStateRegulations = (Triple) obj;
                ChangePersonalContactDataPhoneFragment.Companion companion = ChangePersonalContactDataPhoneFragment.Companion;
                fragment.onCheckResult(checkStateRegulations);
                return;
        }
    }
}
