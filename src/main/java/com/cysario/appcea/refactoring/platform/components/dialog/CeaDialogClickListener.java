/*
 * Forwards a click on a CeaDialog control to its primary, secondary or close handler according to
 * the action code, passing the dialog and the clicked view.
 */
package com.cysario.appcea.refactoring.platform.components.dialog;

import android.view.View;

public final class CeaDialogClickListener implements View.OnClickListener {

    public final int action;
    public final CeaDialog dialog;

    public CeaDialogClickListener(CeaDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CeaDialog.onPrimaryClick(dialog, v);
                break;
            case 1:
                CeaDialog.onSecondaryClick(dialog, v);
                break;
            // Codes other than 0 and 1 fall here, so any unexpected code reaches the close
            // handler.
            default:
                CeaDialog.onCloseClick(dialog, v);
                break;
        }
    }
}
