/*
 * Forwards LiveData updates to one of two result handlers on CheckCardDataWithPasswordFragment,
 * chosen by the id given at construction. The raw Observer type delivers an Object that each
 * branch casts to the value type its handler expects.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse;

import kotlin.Triple;

public final class CardCheckFragmentObserver implements Observer {
    public final int classId;
    public final CheckCardDataWithPasswordFragment fragment;

    public CardCheckFragmentObserver(CheckCardDataWithPasswordFragment checkCardDataWithPasswordFragment, int i) {
        this.classId = i;
        this.fragment = checkCardDataWithPasswordFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        CheckCardDataWithPasswordFragment checkCardDataWithPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                CheckCardDataWithPasswordFragment.onCheckCardDataResult(checkCardDataWithPasswordFragment, (Triple) obj);
                return;
            // Any id other than 0 lands here, so the source this instance watches must emit
            // PasswordResponse values, or null, which passes the cast unchanged.
            default:
                CheckCardDataWithPasswordFragment.onShowCardResult(checkCardDataWithPasswordFragment, (PasswordResponse) obj);
                return;
        }
    }
}
