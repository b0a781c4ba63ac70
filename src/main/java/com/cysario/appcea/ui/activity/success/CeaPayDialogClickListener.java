/*
 * Routes clicks on the CeaPay dialog to one of two static handlers on SuccessCheckoutActivity.
 * Each call passes the CeaPayDialogUiModel captured at construction and the clicked view.
 */
package com.cysario.appcea.ui.activity.success;

import android.view.View;

import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel;

public final class CeaPayDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CeaPayDialogUiModel model;

    public CeaPayDialogClickListener(CeaPayDialogUiModel model2, int action2) {
        this.action = action2;
        this.model = model2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SuccessCheckoutActivity.onFirstCeaPayClick(this.model, view);
                return;
            // Every action other than 0 reaches the second handler.
            default:
                SuccessCheckoutActivity.onSecondCeaPayClick(this.model, view);
                return;
        }
    }
}
