/*
 * Routes observed kotlin Pair values to a personal-info fragment, calling handleResponse for case
 * 0 and onCardStatus for any other number. Both calls go through the GenericProfileDataFragment
 * type, so Java's virtual dispatch runs the fragment's overrides of those methods, if it has any.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base.GenericProfileDataFragment;

import kotlin.Pair;

public final class PersonalInfoObserver implements Observer {
    public final int caseId;
    public final PersonalInfoFragment fragment;

    public PersonalInfoObserver(PersonalInfoFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Assigning the field to this wider type compiles only because PersonalInfoFragment is a
        // GenericProfileDataFragment.
        GenericProfileDataFragment fragment = this.fragment;
        switch (this.caseId) {
            case 0:
                fragment.handleResponse((Pair) value);
                return;
            default:
                fragment.onCardStatus((Pair) value);
                return;
        }
    }
}
