/*
 * Sends each LiveData value to ActiveDebtsFragment. Id 0 treats it as a Boolean for relayFlag, and
 * every other id treats it as a kotlin Pair for relayPairResult.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/* Forwards LiveData changes to the ActiveDebtsFragment callback selected by callbackId. */
public final class ActiveDebtsFragmentObserver implements Observer {
    public final int callbackId;
    public final ActiveDebtsFragment fragment;

    public ActiveDebtsFragmentObserver(ActiveDebtsFragment activeDebtsFragment, int i) {
        this.callbackId = i;
        this.fragment = activeDebtsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match its id fails at the cast with ClassCastException.
        int i = this.callbackId;
        if (i == 0) {
            ActiveDebtsFragment.relayFlag(this.fragment, (Boolean) obj);
        } else {
            ActiveDebtsFragment.relayPairResult(this.fragment, (Pair) obj);
        }
    }
}
