/*
 * Routes LiveData updates to one of two result handlers on a
 * ChangePersonalContactDataEmailFragment. The handler is chosen once, by the selector passed to
 * the constructor. Every update is expected to be a kotlin Triple and is cast before it is handed
 * on.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment;

import androidx.lifecycle.Observer;

import kotlin.Triple;

public final class ChangePersonalContactDataEmailObserver implements Observer {
    /**
     * The value 0 sends updates to the static handleTripleResult. Any other number falls through
     * to the instance method onCheckResult.
     */
    public final int selector;
    public final ChangePersonalContactDataEmailFragment fragment;

    public ChangePersonalContactDataEmailObserver(ChangePersonalContactDataEmailFragment changePersonalContactDataEmailFragment, int i) {
        this.selector = i;
        this.fragment = changePersonalContactDataEmailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        ChangePersonalContactDataEmailFragment changePersonalContactDataEmailFragment = this.fragment;
        switch (i) {
            case 0:
                ChangePersonalContactDataEmailFragment.handleTripleResult(changePersonalContactDataEmailFragment, (Triple) obj);
                return;
            default:
                // A value that is not a Triple makes this cast throw ClassCastException before the
                // fragment ever sees it.
                Triple triple = (Triple) obj;
                ChangePersonalContactDataEmailFragment.Companion companion = ChangePersonalContactDataEmailFragment.Companion;
                changePersonalContactDataEmailFragment.onCheckResult(triple);
                return;
        }
    }
}
