/*
 * Bridges LiveData emissions to RecoverCardPasswordFirstStepFragment by calling one of two static
 * callbacks with the stored fragment and the emitted value. Id 0 expects an Integer and all other
 * ids expect a Pair. Both fields are final, so the routing decided at construction never changes.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.fragments;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Routes LiveData changes to the fragment callback selected by callbackId.
public final class RecoverCardPasswordObserver implements Observer {
    public final int callbackId;
    public final RecoverCardPasswordFirstStepFragment fragment;

    public RecoverCardPasswordObserver(RecoverCardPasswordFirstStepFragment recoverCardPasswordFirstStepFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = recoverCardPasswordFirstStepFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        RecoverCardPasswordFirstStepFragment recoverCardPasswordFirstStepFragment = this.fragment;
        switch (callbackId) {
            case 0:
                // The Integer cast keeps the boxed value. A null emission is passed through as
                // null instead of being unboxed here.
                RecoverCardPasswordFirstStepFragment.forwardEdtValid$lambda$4(recoverCardPasswordFirstStepFragment, (Integer) obj);
                return;
            // Any id other than 0 lands here, so the observer must be attached to a LiveData of
            // Pair.
            default:
                RecoverCardPasswordFirstStepFragment.forwardResult$lambda$2(recoverCardPasswordFirstStepFragment, (Pair) obj);
                return;
        }
    }
}
