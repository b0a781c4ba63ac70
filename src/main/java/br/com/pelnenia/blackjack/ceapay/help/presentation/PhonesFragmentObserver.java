/*
 * Routes each LiveData value to a static PhonesFragment method chosen by the id fixed at
 * construction. Id 0 takes a List, and every other id takes a Boolean.
 */
package br.com.pelnenia.blackjack.ceapay.help.presentation;

import androidx.lifecycle.Observer;

import java.util.List;

/* Forwards LiveData changes to the PhonesFragment callback selected by callbackId. */
public final class PhonesFragmentObserver implements Observer {
    public final int callbackId;
    public final PhonesFragment fragment;

    public PhonesFragmentObserver(PhonesFragment phonesFragment, int i) {
        this.callbackId = i;
        this.fragment = phonesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match the id fails at the cast with ClassCastException,
        // while null passes through to the relay.
        int i = this.callbackId;
        if (i == 0) {
            PhonesFragment.relayList(this.fragment, (List) obj);
        } else if (i != 1) {
            PhonesFragment.relayFlag(this.fragment, (Boolean) obj);
        } else {
            PhonesFragment.relayFlag(this.fragment, (Boolean) obj);
        }
    }
}
