/*
 * Lets one listener class serve the primary, secondary and close buttons of a ModernCeaDialog by
 * storing an action code and forwarding each click to the matching static dialog handler.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

public final class ModernCeaDialogClickListener implements View.OnClickListener {
    public final ModernCeaDialog dialog;
    public final int action;

    public ModernCeaDialogClickListener(ModernCeaDialog modernCeaDialog, int i) {
        this.action = i;
        this.dialog = modernCeaDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ModernCeaDialog modernCeaDialog = this.dialog;
        // Code 0 is primary and 1 secondary; every other code, not just 2, reaches the close
        // handler.
        switch (i) {
            case 0:
                ModernCeaDialog.onPrimaryButtonClick(modernCeaDialog, view);
                return;
            case 1:
                ModernCeaDialog.onSecondaryButtonClick(modernCeaDialog, view);
                return;
            default:
                ModernCeaDialog.onCloseButtonClick(modernCeaDialog, view);
                return;
        }
    }
}
