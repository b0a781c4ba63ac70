/*
 * Forwards LiveData updates to CEALoanReviewFragment, casting each value to String under selector
 * 0 and to Boolean under any other selector.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments;

import androidx.lifecycle.Observer;

public final class CEALoanReviewObserver implements Observer {
    /**
     * The selector is fixed at construction. An instance observing a LiveData whose values do not
     * match this selector's cast fails with ClassCastException on the first update.
     */
    public final int selector;
    public final CEALoanReviewFragment fragment;

    public CEALoanReviewObserver(CEALoanReviewFragment cEALoanReviewFragment, int i) {
        this.selector = i;
        this.fragment = cEALoanReviewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CEALoanReviewFragment cEALoanReviewFragment = this.fragment;
        switch (i) {
            case 0:
                CEALoanReviewFragment.handleStringResult(cEALoanReviewFragment, (String) obj);
                return;
            default:
                CEALoanReviewFragment.handleBooleanResult(cEALoanReviewFragment, (Boolean) obj);
                return;
        }
    }
}
