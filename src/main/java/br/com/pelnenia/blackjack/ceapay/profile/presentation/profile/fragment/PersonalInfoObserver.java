package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base.GenericProfileDataFragment;

import kotlin.Pair;

/**
 * The field is a PersonalInfoFragment, but calls go through the GenericProfileDataFragment type,
 * so they reach that base class's methods or their overrides.
 */
public final class PersonalInfoObserver implements Observer {
    public final int caseId;
    public final PersonalInfoFragment fragment;

    public PersonalInfoObserver(PersonalInfoFragment personalInfoFragment, int i) {
        this.caseId = i;
        this.fragment = personalInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        GenericProfileDataFragment fragment = this.fragment;
        // Both branches take a Pair. Only caseId 0 routes to handleResponse.
        switch (i) {
            case 0:
                fragment.handleResponse((Pair) obj);
                return;
            default:
                fragment.onCardStatus((Pair) obj);
                return;
        }
    }
}
