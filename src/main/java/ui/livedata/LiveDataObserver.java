/*
 * One Observer class serves three LiveData subscriptions: kind picks the handler, and first and
 * second hold its two bound objects, cast only when a value is emitted.
 */
package ui.livedata;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent;
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBillPayingBinding;
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.BillPayingFragment;

import kotlin.Pair;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public LiveDataObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Kind 0 and the default both call notifyIfPending, but on SingleLiveEvent classes from
        // two different packages, so first must match the package the kind selects.
        switch (i) {
            case 0:
                SingleLiveEvent.notifyIfPending((SingleLiveEvent) obj3, (Observer) obj2, obj);
                return;
            case 1:
                // Kind 1 expects first to be the binding, second the fragment and the emitted
                // value a Pair.
                BillPayingFragment.onSendEmailResult((FragmentBillPayingBinding) obj3, (BillPayingFragment) obj2, (Pair) obj);
                return;
            default:
                // Any kind other than 0 or 1 lands here; for example, kind 2 with a first from the
                // other package throws ClassCastException.
                ela.cea.app.common.util.livedata.SingleLiveEvent.notifyIfPending(
                        (ela.cea.app.common.util.livedata.SingleLiveEvent) obj3, (Observer) obj2, obj);
                return;
        }
    }
}
