/*
 * Forwards each value emitted by an observed LiveData to one of two static callbacks on
 * CreateCardPasswordFragment, passing the stored fragment and the value cast to Pair. The id and
 * fragment are final, so an instance never switches targets after construction.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

// Routes LiveData changes to the fragment callback selected by callbackId.
public final class CreateCardPasswordObserver implements Observer {
    public final int callbackId;
    public final CreateCardPasswordFragment fragment;

    public CreateCardPasswordObserver(CreateCardPasswordFragment createCardPasswordFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = createCardPasswordFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int callbackId = this.callbackId;
        CreateCardPasswordFragment createCardPasswordFragment = this.fragment;
        switch (callbackId) {
            case 0:
                CreateCardPasswordFragment.dispatchCreatePassword$lambda$5(createCardPasswordFragment, (Pair) obj);
                return;
            default:
                // Any id other than 0 ends up here. The value must therefore be a Pair or null;
                // any other type throws ClassCastException.
                CreateCardPasswordFragment.dispatchEmailSent$lambda$3(createCardPasswordFragment, (Pair) obj);
                return;
        }
    }
}
