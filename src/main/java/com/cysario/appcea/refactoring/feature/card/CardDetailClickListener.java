/*
 * Forwards a View click to one of three static CardDetailFragment handlers, passing the stored
 * fragment and the clicked view. The action fixed at construction picks the handler: 0 calls
 * onDetailCardInfoClick and 1 calls onDisclaimerLinkClick.
 */
package com.cysario.appcea.refactoring.feature.card;

import android.view.View;

/**
 * Click listener that forwards the click to the CardDetailFragment handler selected by action.
 */
public final class CardDetailClickListener implements View.OnClickListener {
    public final int action;
    public final CardDetailFragment fragment;

    public CardDetailClickListener(CardDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CardDetailFragment fragment = this.fragment;
        switch (action) {
            case 0:
                CardDetailFragment.onDetailCardInfoClick(fragment, view);
                return;
            case 1:
                CardDetailFragment.onDisclaimerLinkClick(fragment, view);
                return;
            // Every other action value, whether 2 or any unlisted number, reaches
            // onCheckUserClick.
            default:
                CardDetailFragment.onCheckUserClick(fragment, view);
                return;
        }
    }
}
