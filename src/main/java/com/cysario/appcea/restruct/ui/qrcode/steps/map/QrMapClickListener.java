/*
 * Click listener for map list rows that passes the adapter, the row's view holder and the clicked
 * view to one of four static handlers on MapViewHolder. Storing the holder with the listener ties
 * each instance to the row it was built for.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map;

import android.view.View;

public final class QrMapClickListener implements View.OnClickListener {
    public final int actionId;
    public final QrMapAdapter.MapViewHolder holder;
    public final QrMapAdapter adapter;

    public QrMapClickListener(QrMapAdapter qrMapAdapter, QrMapAdapter.MapViewHolder mapViewHolder, int i) {
        this.actionId = i;
        this.holder = mapViewHolder;
        this.adapter = qrMapAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 each have their own handler; 3 and every other value go to
        // handleDetailsClick.
        switch (this.actionId) {
            case 0:
                QrMapAdapter.MapViewHolder.handleBoundDetailsClick(this.adapter, this.holder, view);
                return;
            case 1:
                QrMapAdapter.MapViewHolder.handleBoundItemClick(this.adapter, this.holder, view);
                return;
            case 2:
                QrMapAdapter.MapViewHolder.handleItemClick(this.adapter, this.holder, view);
                return;
            default:
                QrMapAdapter.MapViewHolder.handleDetailsClick(this.adapter, this.holder, view);
                return;
        }
    }
}
