/*
 * When run, calls one of three static routines with four stored objects cast to that routine's
 * parameter types: a snap notification for a recycler view, a transport scheduler step, or
 * applying a filter through a group adapter. The number set at construction picks the routine. The
 * objects are kept untyped, so a wrong kind or order only fails, with a ClassCastException, when
 * run executes, possibly much later on another thread or loop.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.SnappedItem;
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.listeners.SnapPositionListener;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.cysario.appcea.domian.model.genericFilter.GenericFilter;
import com.cysario.appcea.ui.adapter.refinar.RefinarGroupAdapter;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Callers must order the four objects to match the casts of the case their number selects in
     * run.
     */
    public DispatchRunnable(int i, Object first, Object second, Object third, Object fourth) {
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // Case 0 expects a list, the snapped item, the recycler view and the listener, in
                // that order.
                CEASnappingRecyclerView.notifySnappedItem((List) first, (SnappedItem) second, (RecyclerView) third, (SnapPositionListener) fourth);
                return;
            case 1:
                DefaultScheduler.a((DefaultScheduler) first, (TransportContext) second, (TransportScheduleCallback) third, (EventInternal) fourth);
                return;
            default:
                // Here second and third are read out of order: the adapter is second and the
                // recycler view third, unlike their order in the call.
                RefinarGroupAdapter.applyFilter((GenericFilter) first, (RecyclerView) third, (RefinarGroupAdapter) second, (TextView) fourth);
                return;
        }
    }

    /**
     * Always selects the filter case, storing the adapter in second and the recycler view in third
     * so the casts in run line up.
     */
    public DispatchRunnable(GenericFilter genericFilter, RecyclerView recyclerView, RefinarGroupAdapter adapter, TextView textView) {
        this.variant = 2;
        this.first = genericFilter;
        this.third = recyclerView;
        this.second = adapter;
        this.fourth = textView;
    }
}
