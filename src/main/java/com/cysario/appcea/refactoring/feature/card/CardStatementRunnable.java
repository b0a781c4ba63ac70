/*
 * Packages a call to CardStatementFragment with the fragment and list captured at construction, so
 * the work happens only when run is called. Action 0 calls selectLastMonth, and every other value
 * calls jumpToLastMonth.
 */
package com.cysario.appcea.refactoring.feature.card;

import java.util.List;

/**
 * Runs the CardStatementFragment action selected by action with the given list.
 */
public final class CardStatementRunnable implements Runnable {
    public final int action;
    public final CardStatementFragment fragment;
    /**
     * This is a raw List, so its element type is not checked here and it is passed on unchanged.
     */
    public final List list;

    public CardStatementRunnable(CardStatementFragment fragment, int action, List list) {
        this.action = action;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        int action = this.action;
        List list = this.list;
        CardStatementFragment fragment = this.fragment;
        switch (action) {
            case 0:
                CardStatementFragment.selectLastMonth(fragment, list);
                return;
            default:
                CardStatementFragment.jumpToLastMonth(fragment, list);
                return;
        }
    }
}
