/*
 * Click listener that forwards a click and its view to one of two static handlers on
 * QrMapFragment, picked by a code fixed at construction.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map.fragments;

import android.view.View;

public final class QrMapFragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final QrMapFragment fragment;

    public QrMapFragmentClickListener(QrMapFragment qrMapFragment, int i) {
        this.actionId = i;
        this.fragment = qrMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 calls onSearchBarClick; every other value, not only 1, calls onLocationClick.
        switch (this.actionId) {
            case 0:
                QrMapFragment.onSearchBarClick(this.fragment, view);
                return;
            default:
                QrMapFragment.onLocationClick(this.fragment, view);
                return;
        }
    }
}
