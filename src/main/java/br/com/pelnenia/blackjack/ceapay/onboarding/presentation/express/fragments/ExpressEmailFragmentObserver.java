/*
 * Sends each LiveData value to ExpressEmailFragment. Id 0 passes it as a String to relayText, and
 * any other id passes it as a Boolean to relayFlag.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments;

import androidx.lifecycle.Observer;

/* Forwards LiveData changes to the ExpressEmailFragment callback selected by callbackId. */
public final class ExpressEmailFragmentObserver implements Observer {
    public final int callbackId;
    public final ExpressEmailFragment fragment;

    public ExpressEmailFragmentObserver(ExpressEmailFragment expressEmailFragment, int i) {
        this.callbackId = i;
        this.fragment = expressEmailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id is fixed at construction, so a stream of the wrong type fails with
        // ClassCastException on its first non-null value.
        int i = this.callbackId;
        if (i != 0) {
            ExpressEmailFragment.relayFlag(this.fragment, (Boolean) obj);
        } else {
            ExpressEmailFragment.relayText(this.fragment, (String) obj);
        }
    }
}
