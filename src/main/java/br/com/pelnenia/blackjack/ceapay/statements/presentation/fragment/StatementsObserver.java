/*
 * Dispatches LiveData updates to StatementsFragment through seven branches keyed by a selector
 * fixed at construction. Each value is cast to a List, StatementOpenInvoiceModel, Pair, Unit or
 * Boolean before the matching static handler is called.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class StatementsObserver implements Observer {
    /**
     * 0 is the first list and 1 is the open invoice. 2 and 3 are the second list, 4 is a Pair and
     * 5 is Unit. 6, and any other number, is Boolean.
     */
    public final int selector;
    public final StatementsFragment fragment;

    public StatementsObserver(StatementsFragment statementsFragment, int i) {
        this.selector = i;
        this.fragment = statementsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        StatementsFragment statementsFragment = this.fragment;
        switch (i) {
            case 0:
                // The two list handlers take the list before the fragment, while the other
                // handlers take the fragment first.
                StatementsFragment.handleFirstListResult((List) obj, statementsFragment);
                return;
            case 1:
                StatementsFragment.handleOpenInvoice(statementsFragment, (StatementOpenInvoiceModel) obj);
                return;
            // Selectors 2 and 3 share handleSecondListResult, so two list streams reach the same
            // code.
            case 2:
                StatementsFragment.handleSecondListResult((List) obj, statementsFragment);
                return;
            case 3:
                StatementsFragment.handleSecondListResult((List) obj, statementsFragment);
                return;
            case 4:
                StatementsFragment.handlePairResult(statementsFragment, (Pair) obj);
                return;
            case 5:
                // A Unit update carries no data, so this call acts only as a signal that an event
                // happened.
                StatementsFragment.handleUnitResult(statementsFragment, (Unit) obj);
                return;
            default:
                StatementsFragment.handleBooleanResult(statementsFragment, (Boolean) obj);
                return;
        }
    }
}
