/*
 * Passes LiveData values to one of three ShowCardFragment handlers chosen by the stored id: 0 for
 * initial setup triggered by a Unit signal, 1 for navigation results carried in a Pair, and any
 * other id for card status carried in a Triple.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public final class ShowCardFragmentObserver implements Observer {
    public final int classId;
    public final ShowCardFragment fragment;

    public ShowCardFragmentObserver(ShowCardFragment showCardFragment, int i) {
        this.classId = i;
        this.fragment = showCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        ShowCardFragment showCardFragment = this.fragment;
        switch (i) {
            case 0:
                ShowCardFragment.onInitialConfigs(showCardFragment, (Unit) obj);
                return;
            case 1:
                ShowCardFragment.onNavigationResult(showCardFragment, (Pair) obj);
                return;
            // A mismatch between the id and the type actually emitted throws ClassCastException at
            // this cast as soon as a value arrives.
            default:
                ShowCardFragment.onCardStatusResult(showCardFragment, (Triple) obj);
                return;
        }
    }
}
