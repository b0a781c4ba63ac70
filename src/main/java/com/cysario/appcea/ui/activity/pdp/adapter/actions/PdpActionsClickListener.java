/*
 * Dispatches a view click to one of two static handlers on PdpActionsAdapter.ViewHolder, passing
 * along the adapter it was built with. The int given at construction picks the handler, so one
 * class serves more than one button.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.actions;

import android.view.View;

// Routes a click to the view holder handler selected by "which".
public final class PdpActionsClickListener implements View.OnClickListener {
    public final int which;
    public final PdpActionsAdapter adapter;

    public PdpActionsClickListener(PdpActionsAdapter pdpActionsAdapter, int i) {
        this.which = i;
        this.adapter = pdpActionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        PdpActionsAdapter pdpActionsAdapter = this.adapter;
        // Only 0 selects the first action. Every other value, including 1, 5 or -1, falls through
        // to the second handler.
        switch (i) {
            case 0:
                PdpActionsAdapter.ViewHolder.onFirstActionClick(pdpActionsAdapter, view);
                return;
            default:
                PdpActionsAdapter.ViewHolder.onSecondActionClick(pdpActionsAdapter, view);
                return;
        }
    }
}
