/*
 * A click listener for CEALoanValueFragment that carries a LoanInsuranceDetails along with the
 * fragment. On each click it passes both, plus the clicked View, to one of two insurance click
 * handlers. Which handler runs depends on which constructor was used, not on a number passed in.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments;

import android.view.View;

import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails;

public final class CEALoanValueClickListener implements View.OnClickListener {
    /**
     * The selector is set only by the constructors: 1 by the (details, fragment) constructor and 0
     * by the (fragment, details) one.
     */
    public final int selector;
    public final LoanInsuranceDetails details;
    public final CEALoanValueFragment fragment;

    /**
     * The argument order selects the behavior here. Putting details first gives selector 1, so
     * clicks go to handleSecondInsuranceClick, and swapping the arguments at a call site switches
     * handlers.
     */
    public CEALoanValueClickListener(LoanInsuranceDetails loanInsuranceDetails, CEALoanValueFragment cEALoanValueFragment) {
        this.selector = 1;
        this.details = loanInsuranceDetails;
        this.fragment = cEALoanValueFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        LoanInsuranceDetails loanInsuranceDetails = this.details;
        CEALoanValueFragment cEALoanValueFragment = this.fragment;
        switch (i) {
            case 0:
                CEALoanValueFragment.handleFirstInsuranceClick(loanInsuranceDetails, cEALoanValueFragment, view);
                return;
            default:
                CEALoanValueFragment.handleSecondInsuranceClick(loanInsuranceDetails, cEALoanValueFragment, view);
                return;
        }
    }

    /**
     * Putting the fragment first gives selector 0, which routes clicks to
     * handleFirstInsuranceClick.
     */
    public CEALoanValueClickListener(CEALoanValueFragment cEALoanValueFragment, LoanInsuranceDetails loanInsuranceDetails) {
        this.selector = 0;
        this.fragment = cEALoanValueFragment;
        this.details = loanInsuranceDetails;
    }
}
