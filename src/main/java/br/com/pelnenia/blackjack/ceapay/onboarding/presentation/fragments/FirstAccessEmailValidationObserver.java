/*
 * Adapts an androidx.lifecycle Observer callback to one of two static handlers on an e-mail
 * validation fragment. The case number fixed at construction chooses the handler. Case 0 casts the
 * value to Boolean for onLoadingStateChanged, and every other number casts it to Boolean for
 * onEmailValidated.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments;

import androidx.lifecycle.Observer;

public final class FirstAccessEmailValidationObserver implements Observer {
    /**
     * Read on every callback and final, so a given instance always routes to the same handler.
     */
    public final int caseId;
    public final FirstAccessEmailValidationFragment fragment;

    public FirstAccessEmailValidationObserver(FirstAccessEmailValidationFragment firstAccessEmailValidationFragment, int i) {
        this.caseId = i;
        this.fragment = firstAccessEmailValidationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        FirstAccessEmailValidationFragment fragment = this.fragment;
        switch (i) {
            case 0:
                FirstAccessEmailValidationFragment.onLoadingStateChanged(fragment, (Boolean) obj);
                return;
            default:
                // Reached for case 1 and also for any unplanned number such as 5 or -1.
                FirstAccessEmailValidationFragment.onEmailValidated(fragment, (Boolean) obj);
                return;
        }
    }
}
