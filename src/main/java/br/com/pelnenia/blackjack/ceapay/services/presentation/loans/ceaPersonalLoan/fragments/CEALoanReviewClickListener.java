/*
 * Handles clicks on CEALoanReviewFragment views, passing the clicked View to one of three static
 * handlers picked by the selector given at construction. A separate instance serves each action,
 * because the selector is final.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments;

import android.view.View;

public final class CEALoanReviewClickListener implements View.OnClickListener {
    /**
     * 0 and 1 map to the first and second action handlers. 2, and every other number, maps to the
     * third.
     */
    public final int selector;
    public final CEALoanReviewFragment fragment;

    public CEALoanReviewClickListener(CEALoanReviewFragment cEALoanReviewFragment, int i) {
        this.selector = i;
        this.fragment = cEALoanReviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        CEALoanReviewFragment cEALoanReviewFragment = this.fragment;
        switch (i) {
            case 0:
                CEALoanReviewFragment.handleFirstActionClick(cEALoanReviewFragment, view);
                return;
            case 1:
                CEALoanReviewFragment.handleSecondActionClick(cEALoanReviewFragment, view);
                return;
            default:
                CEALoanReviewFragment.handleThirdActionClick(cEALoanReviewFragment, view);
                return;
        }
    }
}
