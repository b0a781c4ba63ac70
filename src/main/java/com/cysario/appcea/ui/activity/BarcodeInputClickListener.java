/*
 * Adapts a click callback into a call on BarcodeInputActivity: index 0 runs the SKU search and
 * every other index opens the bag. The click argument is ignored, and Kotlin's Unit is returned as
 * the function result.
 */
package com.cysario.appcea.ui.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BarcodeInputClickListener implements Function1 {

    public final int clickIndex;
    public final BarcodeInputActivity activity;

    public BarcodeInputClickListener(BarcodeInputActivity barcodeInputActivity, int clickIndex) {
        this.clickIndex = clickIndex;
        this.activity = barcodeInputActivity;
    }

    @Override
    public final Object invoke(Object it) {

        switch (clickIndex) {
            case 0:
                activity.onSearchSku();
                return kotlin.Unit.INSTANCE;
            default: {
                activity.onClickBag();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
