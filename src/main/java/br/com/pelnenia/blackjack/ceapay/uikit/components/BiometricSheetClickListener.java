/*
 * Forwards a view click, with the bottom sheet given at construction, to one of two static
 * handlers on that sheet class, chosen by a number fixed at construction.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.view.View;

public final class BiometricSheetClickListener implements View.OnClickListener {
    public final int variant;
    public final CEABiometricBottomSheet sheet;

    public BiometricSheetClickListener(CEABiometricBottomSheet sheet, int i) {
        this.variant = i;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        CEABiometricBottomSheet sheet = this.sheet;
        // Only 0 picks the primary handler; any other value, negative or large, goes to the
        // secondary one.
        switch (i) {
            case 0:
                CEABiometricBottomSheet.onPrimaryButtonClick(sheet, view);
                return;
            default:
                CEABiometricBottomSheet.onSecondaryButtonClick(sheet, view);
                return;
        }
    }
}
