/*
 * Routes values from an androidx.lifecycle Observer callback into one of two static handlers of a
 * password-creation fragment, chosen by the case number fixed at construction. Case 0 casts the
 * value to Boolean for onPasswordCreationResult, and any other number casts it to a kotlin Pair
 * for toggleBiometricAccess.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class FirstAccessPasswordCreationObserver implements Observer {
    public final int caseId;
    public final FirstAccessPasswordCreationFragment fragment;

    public FirstAccessPasswordCreationObserver(FirstAccessPasswordCreationFragment firstAccessPasswordCreationFragment, int i) {
        this.caseId = i;
        this.fragment = firstAccessPasswordCreationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        FirstAccessPasswordCreationFragment fragment = this.fragment;
        switch (i) {
            case 0:
                FirstAccessPasswordCreationFragment.onPasswordCreationResult(fragment, (Boolean) obj);
                return;
            default:
                // A value that is not a Pair throws ClassCastException here, while null passes the
                // cast unchanged.
                FirstAccessPasswordCreationFragment.toggleBiometricAccess(fragment, (Pair) obj);
                return;
        }
    }
}
