/*
 * Routes observed values to a password step fragment by a case number set at construction. Case 0
 * casts the value to Integer for onPasswordCheck, and every other number casts it to a kotlin Pair
 * for onChangeOrMudErrorStatus.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class VtexPasswordObserver implements Observer {
    public final int caseId;
    public final VtexPasswordFragment fragment;

    public VtexPasswordObserver(VtexPasswordFragment vtexPasswordFragment, int i) {
        this.caseId = i;
        this.fragment = vtexPasswordFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        VtexPasswordFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Casting to Integer keeps the boxed object, so a null value reaches
                // onPasswordCheck as null instead of failing here.
                VtexPasswordFragment.onPasswordCheck(fragment, (Integer) obj);
                return;
            default:
                VtexPasswordFragment.onChangeOrMudErrorStatus(fragment, (Pair) obj);
                return;
        }
    }
}
