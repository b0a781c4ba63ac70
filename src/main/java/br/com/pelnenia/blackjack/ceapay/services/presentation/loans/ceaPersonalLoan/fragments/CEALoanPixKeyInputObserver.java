/*
 * Relays LiveData updates to CEALoanPixKeyInputFragment. With selector 0, each value is cast to
 * PixKeyValidationEntity and handled as a Pix key validation result. With any other selector, it
 * is cast to Boolean.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.services.data.model.PixKeyValidationEntity;

public final class CEALoanPixKeyInputObserver implements Observer {
    public final int selector;
    public final CEALoanPixKeyInputFragment fragment;

    public CEALoanPixKeyInputObserver(CEALoanPixKeyInputFragment cEALoanPixKeyInputFragment, int i) {
        this.selector = i;
        this.fragment = cEALoanPixKeyInputFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CEALoanPixKeyInputFragment cEALoanPixKeyInputFragment = this.fragment;
        switch (i) {
            case 0:
                // A value of the wrong class throws ClassCastException here, so the selector must
                // match the LiveData this instance observes.
                CEALoanPixKeyInputFragment.handlePixKeyValidation(cEALoanPixKeyInputFragment, (PixKeyValidationEntity) obj);
                return;
            default:
                CEALoanPixKeyInputFragment.handleBooleanResult(cEALoanPixKeyInputFragment, (Boolean) obj);
                return;
        }
    }
}
