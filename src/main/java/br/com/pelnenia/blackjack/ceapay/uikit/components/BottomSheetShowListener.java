/*
 * Routes a dialog's show event to the static show handler of one of four bottom sheet classes,
 * picked by a number fixed at construction; it holds no sheet and passes only the shown dialog.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.content.DialogInterface;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int variant;

    public BottomSheetShowListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // 0 to 2 map to fixed classes; any other value, negatives included, reaches the radio list
        // selector handler.
        switch (this.variant) {
            case 0:
                CEABiometricBottomSheet.onDialogShow(dialogInterface);
                return;
            case 1:
                CEAInformativeBottomSheet.onDialogShow(dialogInterface);
                return;
            case 2:
                CEAListSelectorBottomSheet.onDialogShow(dialogInterface);
                return;
            default:
                CEARadioListSelectorBottomSheet.onDialogShow(dialogInterface);
                return;
        }
    }
}
