/*
 * Forwards a click on a CeaevcDialog control to its close, main or secondary handler by action
 * code, passing the dialog and the clicked view.
 */
package com.cysario.appcea.refactoring.platform.components.dialog;

import android.view.View;

public final class CeaevcDialogClickListener implements View.OnClickListener {

    public final int action;
    public final CeaevcDialog dialog;

    public CeaevcDialogClickListener(CeaevcDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Here code 0 means close, while in CeaDialogClickListener it means primary, so the
            // codes of the two listeners are not interchangeable.
            case 0:
                CeaevcDialog.onCloseClick(dialog, v);
                break;
            case 1:
                CeaevcDialog.onMainClick(dialog, v);
                break;
            default:
                CeaevcDialog.onSecondaryClick(dialog, v);
                break;
        }
    }
}
