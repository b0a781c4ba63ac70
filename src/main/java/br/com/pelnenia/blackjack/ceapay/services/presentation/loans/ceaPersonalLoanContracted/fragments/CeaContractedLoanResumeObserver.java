/*
 * Routes String LiveData updates to CeaContractedLoanResumeFragment, sending them to the first
 * String handler when the selector is 0 and to the second handler otherwise. Both branches cast to
 * String, so only the selector, not the value's type, tells the two streams apart.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments;

import androidx.lifecycle.Observer;

public final class CeaContractedLoanResumeObserver implements Observer {
    /**
     * A wrong selector here raises no error, because both branches accept any String. The update
     * simply reaches the other handler.
     */
    public final int selector;
    public final CeaContractedLoanResumeFragment fragment;

    public CeaContractedLoanResumeObserver(CeaContractedLoanResumeFragment ceaContractedLoanResumeFragment, int i) {
        this.selector = i;
        this.fragment = ceaContractedLoanResumeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CeaContractedLoanResumeFragment ceaContractedLoanResumeFragment = this.fragment;
        switch (i) {
            case 0:
                CeaContractedLoanResumeFragment.handleFirstStringResult(ceaContractedLoanResumeFragment, (String) obj);
                return;
            default:
                CeaContractedLoanResumeFragment.handleSecondStringResult(ceaContractedLoanResumeFragment, (String) obj);
                return;
        }
    }
}
