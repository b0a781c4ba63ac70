/*
 * Maps taps on the two VoucherBottomSheet buttons to its static handlers using an integer code
 * fixed when the listener is built.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation;

import android.view.View;

public final class VoucherBottomSheetClickListener implements View.OnClickListener {

    public final int action;

    public final VoucherBottomSheet sheet;

    public VoucherBottomSheetClickListener(VoucherBottomSheet sheet, int id) {
        this.action = id;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is the left button; every other code is treated as the right button.
        switch (this.action) {
            case 0:
                VoucherBottomSheet.onLeftButtonClick(this.sheet, view);
                break;
            default:
                VoucherBottomSheet.onRightButtonClick(this.sheet, view);
                break;
        }
    }
}
