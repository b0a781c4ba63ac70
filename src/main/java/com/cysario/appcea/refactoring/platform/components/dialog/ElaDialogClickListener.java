/*
 * Forwards a click on an ElaDialogV2 button to its cancel or confirm handler, passing the stored
 * Function2 callback, the Dialog and the clicked view.
 */
package com.cysario.appcea.refactoring.platform.components.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ElaDialogClickListener implements View.OnClickListener {

    public final int action;
    public final Function2 callback;
    public final Dialog dialog;

    public ElaDialogClickListener(Function2 callback, Dialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ElaDialogV2.onCancelClick(callback, dialog, v);
                break;
            // Any code other than 0 reaches the confirm handler.
            default:
                ElaDialogV2.onConfirmClick(callback, dialog, v);
                break;
        }
    }
}
