/*
 * Passes LiveData updates to CancelInsuranceMessageFragment, casting each one to a Pair when the
 * selector is 0 and to a Boolean otherwise. Handling both kinds of update takes two instances,
 * because an instance's selector never changes.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.cancel.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class CancelInsuranceMessageObserver implements Observer {
    /**
     * Any number other than 0 takes the Boolean branch, so the Boolean path covers more than the
     * single value 1.
     */
    public final int selector;
    public final CancelInsuranceMessageFragment fragment;

    public CancelInsuranceMessageObserver(CancelInsuranceMessageFragment cancelInsuranceMessageFragment, int i) {
        this.selector = i;
        this.fragment = cancelInsuranceMessageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CancelInsuranceMessageFragment cancelInsuranceMessageFragment = this.fragment;
        switch (i) {
            case 0:
                CancelInsuranceMessageFragment.handlePairResult(cancelInsuranceMessageFragment, (Pair) obj);
                return;
            default:
                CancelInsuranceMessageFragment.handleBooleanResult(cancelInsuranceMessageFragment, (Boolean) obj);
                return;
        }
    }
}
