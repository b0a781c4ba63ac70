/*
 * Routes each LiveData value to a static CredentialsFragment method chosen by the id fixed at
 * construction. It casts the value to what that method takes: a Pair for id 0, a Boolean for ids 1
 * and 2, and kotlin Unit otherwise.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.Unit;

/* Forwards LiveData changes to the CredentialsFragment callback selected by callbackId. */
public final class CredentialsFragmentObserver implements Observer {
    public final int callbackId;
    public final CredentialsFragment fragment;

    public CredentialsFragmentObserver(CredentialsFragment credentialsFragment, int i) {
        this.callbackId = i;
        this.fragment = credentialsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.callbackId) {
            case 0:
                CredentialsFragment.relayPairResult(this.fragment, (Pair) obj);
                return;
            case 1:
                CredentialsFragment.relayFlag(this.fragment, (Boolean) obj);
                return;
            case 2:
                CredentialsFragment.relayFlagUpdate(this.fragment, (Boolean) obj);
                return;
            // Id 3 and any unlisted id land here. A Unit value carries no data, so the change
            // itself is the event.
            default:
                CredentialsFragment.relayEvent(this.fragment, (Unit) obj);
                return;
        }
    }
}
