/*
 * Relays LiveData emissions into ImportCardInfoFragment: id 0 delivers a PasswordResponse, id 1
 * delivers the card owner data as a Pair, and every other id delivers a card status Triple.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse;

import kotlin.Pair;
import kotlin.Triple;

public final class CardInfoFragmentObserver implements Observer {
    public final int classId;
    public final ImportCardInfoFragment fragment;

    public CardInfoFragmentObserver(ImportCardInfoFragment importCardInfoFragment, int i) {
        this.classId = i;
        this.fragment = importCardInfoFragment;
    }

    /**
     * The value is cast without a check, so each instance must only observe a source that emits
     * the type its id expects. A null emission passes through the cast and reaches the handler as
     * null.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        ImportCardInfoFragment importCardInfoFragment = this.fragment;
        switch (i) {
            case 0:
                ImportCardInfoFragment.onPasswordResult(importCardInfoFragment, (PasswordResponse) obj);
                return;
            case 1:
                ImportCardInfoFragment.onCardOwnerData(importCardInfoFragment, (Pair) obj);
                return;
            default:
                ImportCardInfoFragment.onCardStatusResult(importCardInfoFragment, (Triple) obj);
                return;
        }
    }
}
