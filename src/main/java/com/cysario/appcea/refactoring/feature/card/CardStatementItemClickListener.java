/*
 * Forwards a View click to one of three static CardStatementItemFragment handlers with the stored
 * fragment and the clicked view. Action 0 calls onRetryClick and action 1 calls onStatementClick.
 */
package com.cysario.appcea.refactoring.feature.card;

import android.view.View;

/**
 * Click listener that forwards the click to the CardStatementItemFragment handler selected by action.
 */
public final class CardStatementItemClickListener implements View.OnClickListener {
    public final int action;
    public final CardStatementItemFragment fragment;

    public CardStatementItemClickListener(CardStatementItemFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = action;
        CardStatementItemFragment fragment = this.fragment;
        switch (currentAction) {
            case 0:
                CardStatementItemFragment.onRetryClick(fragment, view);
                return;
            case 1:
                CardStatementItemFragment.onStatementClick(fragment, view);
                return;
            // Any action other than 0 or 1 lands on onActionClick, so an unexpected code still
            // triggers this handler rather than doing nothing.
            default:
                CardStatementItemFragment.onActionClick(fragment, view);
                return;
        }
    }
}
