/*
 * Dispatches three observed streams to a personal-address fragment by a case number fixed at
 * construction. Cases 0 and 1 pass a kotlin Pair to the instance methods handleResponse and
 * onCardStatus. Any other number casts the value to Triple and calls the static
 * onCheckStateRegulations.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.Triple;

public final class PersonalAddressObserver implements Observer {
    public final int caseId;
    public final PersonalAddressFragment fragment;

    public PersonalAddressObserver(PersonalAddressFragment personalAddressFragment, int i) {
        this.caseId = i;
        this.fragment = personalAddressFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        PersonalAddressFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.handleResponse((Pair) obj);
                return;
            case 1:
                fragment.onCardStatus((Pair) obj);
                return;
            default:
                // Default branch: case 2 is expected, but 5 or -1 would also arrive here and must
                // carry a Triple.
                PersonalAddressFragment.onCheckStateRegulations(fragment, (Triple) obj);
                return;
        }
    }
}
