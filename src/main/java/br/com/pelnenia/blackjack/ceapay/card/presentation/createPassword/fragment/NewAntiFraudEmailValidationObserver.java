/*
 * Forwards each emitted LiveData value to a static callback on
 * NewAntiFraudEmailValidationFragment, together with the stored fragment. Id 0 expects a String
 * and every other id expects a Pair. The field values are fixed at construction, so one observer
 * serves a single callback for its lifetime.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Routes LiveData changes to the fragment callback selected by callbackId.
public final class NewAntiFraudEmailValidationObserver implements Observer {
    public final int callbackId;
    public final NewAntiFraudEmailValidationFragment fragment;

    public NewAntiFraudEmailValidationObserver(NewAntiFraudEmailValidationFragment newAntiFraudEmailValidationFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = newAntiFraudEmailValidationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        NewAntiFraudEmailValidationFragment newAntiFraudEmailValidationFragment = this.fragment;
        switch (callbackId) {
            case 0:
                // The cast to String accepts null, so a null emission reaches the callback
                // unchanged.
                NewAntiFraudEmailValidationFragment.dispatchEmailInput$lambda$4(newAntiFraudEmailValidationFragment, (String) obj);
                return;
            // Every id except 0, for example 1 or -1, takes this branch. A value that is not a
            // Pair throws ClassCastException.
            default:
                NewAntiFraudEmailValidationFragment.dispatchValidationResult$lambda$2(newAntiFraudEmailValidationFragment, (Pair) obj);
                return;
        }
    }
}
