/*
 * Delivers LiveData updates to CEALoanValueFragment. The selector picks among installments data, a
 * Boolean and insurance details, and the value is cast to match before the fragment's static
 * handler is called.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentsEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails;

public final class CEALoanValueObserver implements Observer {
    /**
     * 0 is CEAPersonalLoanInstallmentsEntity and 1 is Boolean. 2, or any other number, is
     * LoanInsuranceDetails.
     */
    public final int selector;
    public final CEALoanValueFragment fragment;

    public CEALoanValueObserver(CEALoanValueFragment cEALoanValueFragment, int i) {
        this.selector = i;
        this.fragment = cEALoanValueFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CEALoanValueFragment cEALoanValueFragment = this.fragment;
        switch (i) {
            case 0:
                CEALoanValueFragment.handleInstallments(cEALoanValueFragment, (CEAPersonalLoanInstallmentsEntity) obj);
                return;
            case 1:
                CEALoanValueFragment.handleBooleanResult(cEALoanValueFragment, (Boolean) obj);
                return;
            default:
                // Unlike the other branches, this handler takes the value first and the fragment
                // second.
                CEALoanValueFragment.handleInsuranceDetails((LoanInsuranceDetails) obj, cEALoanValueFragment);
                return;
        }
    }
}
