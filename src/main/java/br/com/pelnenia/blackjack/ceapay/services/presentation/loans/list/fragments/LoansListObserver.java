/*
 * Passes LiveData updates to LoansListFragment, reading each one as a kotlin Pair when the
 * selector is 0 and as a ContractedLoanDataEntity for any other selector.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedLoanDataEntity;

import kotlin.Pair;

public final class LoansListObserver implements Observer {
    /**
     * Because the selector is final, observing both the Pair stream and the contracted-loan stream
     * needs two instances, one built with 0 and one with any other number.
     */
    public final int selector;
    public final LoansListFragment fragment;

    public LoansListObserver(LoansListFragment loansListFragment, int i) {
        this.selector = i;
        this.fragment = loansListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        LoansListFragment loansListFragment = this.fragment;
        switch (i) {
            case 0:
                LoansListFragment.handlePairResult(loansListFragment, (Pair) obj);
                return;
            default:
                LoansListFragment.handleContractedLoan(loansListFragment, (ContractedLoanDataEntity) obj);
                return;
        }
    }
}
