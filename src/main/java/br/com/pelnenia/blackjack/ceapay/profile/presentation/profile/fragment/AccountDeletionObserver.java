/*
 * Connects two observed streams to an account-deletion fragment. The constructor's case number
 * decides the route on every callback: 0 casts the value to Boolean for onDeletionResult, and any
 * other number casts it to a kotlin Pair for onCardStatusChanged.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class AccountDeletionObserver implements Observer {
    /**
     * Never changes after construction, so each instance keeps a single route.
     */
    public final int caseId;
    public final AccountDeletionFragment fragment;

    public AccountDeletionObserver(AccountDeletionFragment accountDeletionFragment, int i) {
        this.caseId = i;
        this.fragment = accountDeletionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        AccountDeletionFragment fragment = this.fragment;
        switch (i) {
            case 0:
                AccountDeletionFragment.onDeletionResult(fragment, (Boolean) obj);
                return;
            default:
                AccountDeletionFragment.onCardStatusChanged(fragment, (Pair) obj);
                return;
        }
    }
}
