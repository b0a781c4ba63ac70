/*
 * Click listener that passes the adapter, a MapListViewHolder and the clicked view to one of two
 * static holder handlers, picked by a code fixed at construction. Each instance serves the holder
 * it was built with.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map;

import android.view.View;

public final class QrMapListClickListener implements View.OnClickListener {
    public final int actionId;
    public final QrMapListAdapter.MapListViewHolder holder;
    public final QrMapListAdapter adapter;

    public QrMapListClickListener(QrMapListAdapter qrMapListAdapter, QrMapListAdapter.MapListViewHolder mapListViewHolder, int i) {
        this.actionId = i;
        this.holder = mapListViewHolder;
        this.adapter = qrMapListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 calls handleItemClick; every other value, not only 1, calls handleBoundItemClick.
        switch (this.actionId) {
            case 0:
                QrMapListAdapter.MapListViewHolder.handleItemClick(this.adapter, this.holder, view);
                return;
            default:
                QrMapListAdapter.MapListViewHolder.handleBoundItemClick(this.adapter, this.holder, view);
                return;
        }
    }
}
