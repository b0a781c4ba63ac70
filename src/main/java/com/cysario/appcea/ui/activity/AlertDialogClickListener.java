/*
 * Routes a click to one of two static handlers, each given the stored AlertDialog and the clicked
 * view. The integer set at construction picks the handler, so one class serves two dialog buttons.
 */
package com.cysario.appcea.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cysario.appcea.ui.activity.pdp.PdpActivity;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AlertDialog alertDialog = this.dialog;
        // Type 0 dismisses the dialog through CAActivityKt. Any other value, not only 1, goes to
        // PdpActivity.showAddedToCartBuyMoreClick.
        switch (i) {
            case 0:
                CAActivityKt.dismissDialog(alertDialog, view);
                return;
            default:
                PdpActivity.showAddedToCartBuyMoreClick(alertDialog, view);
                return;
        }
    }
}
