/*
 * Dispatches observed values to a polling fragment's static handlers according to the case number
 * given at construction. Case 0 treats the value as a PollingResult and calls onPollingResult.
 * Every other number, such as 1 or -1, treats it as a Pair and calls onStatusChanged.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.base;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PollingResult;

import kotlin.Pair;

public final class PoolingFragmentObserver implements Observer {
    public final int caseId;
    public final PoolingFragment fragment;

    public PoolingFragmentObserver(PoolingFragment poolingFragment, int i) {
        this.caseId = i;
        this.fragment = poolingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        PoolingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PoolingFragment.onPollingResult(fragment, (PollingResult) obj);
                return;
            // Catch-all branch: an unexpected case number still lands here, so the value must be a
            // Pair or the cast fails.
            default:
                PoolingFragment.onStatusChanged(fragment, (Pair) obj);
                return;
        }
    }
}
