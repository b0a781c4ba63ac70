/*
 * Routes observed values into a CPF fragment's static handlers by a case number fixed at
 * construction. Case 0 casts the value to a kotlin Pair for onCpfStatus. Every other number casts
 * it to String for onBirthDate, so a mismatch between case number and value type fails with
 * ClassCastException.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class OnboardingCPFObserver implements Observer {
    public final int caseId;
    public final OnboardingCPFFragment fragment;

    public OnboardingCPFObserver(OnboardingCPFFragment onboardingCPFFragment, int i) {
        this.caseId = i;
        this.fragment = onboardingCPFFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        OnboardingCPFFragment fragment = this.fragment;
        switch (i) {
            case 0:
                OnboardingCPFFragment.onCpfStatus(fragment, (Pair) obj);
                return;
            default:
                OnboardingCPFFragment.onBirthDate(fragment, (String) obj);
                return;
        }
    }
}
