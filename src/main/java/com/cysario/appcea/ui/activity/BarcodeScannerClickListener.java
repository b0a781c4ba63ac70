/*
 * Routes a debounced click to one BarcodeScannerActivity action by the index fixed at
 * construction: 0 is info, 1 is close, 2 is type barcode and any other value is the bag. The
 * argument is cast to View, and the handler's Unit is returned.
 */
package com.cysario.appcea.ui.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BarcodeScannerClickListener implements Function1 {
    public final int clickIndex;
    public final BarcodeScannerActivity activity;

    public BarcodeScannerClickListener(BarcodeScannerActivity barcodeScannerActivity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = barcodeScannerActivity;
    }

    @Override
    public final Object invoke(Object it) {
        switch (clickIndex) {
            case 0:
                return BarcodeScannerActivity.onInfoClicked(activity, (View) it);
            case 1:
                return BarcodeScannerActivity.onCloseClicked(activity, (View) it);
            case 2:
                return BarcodeScannerActivity.onTypeBarcodeClicked(activity, (View) it);
            default: {
                return BarcodeScannerActivity.onBagClicked(activity, (View) it);
            }
        }
    }
}
