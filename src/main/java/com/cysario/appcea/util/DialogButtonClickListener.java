/*
 * Routes a click on a dialog's button to one of two dismiss handlers, chosen by the int given at
 * construction. A value of 0 goes to DialogGiftCartHelper.dismissOnClick and any other value goes
 * to DialogSizeHelper.dismissSizeOnClick; each receives the stored dialog and the clicked view.
 */
package com.cysario.appcea.util;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog onClickListener, int n) {
        this.action = n;
        this.dialog = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        Dialog dialog = this.dialog;
        switch (n) {
            case 0: {
                DialogGiftCartHelper.dismissOnClick(dialog, view);
                break;
            }
            default: {
                DialogSizeHelper.dismissSizeOnClick(dialog, view);
            }
        }
    }
}
