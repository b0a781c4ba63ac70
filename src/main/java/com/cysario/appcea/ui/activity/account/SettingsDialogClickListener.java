/*
 * Connects a dialog button to the fingerprint choice in Settings, forwarding the dialog and the
 * button index unchanged to a static handler chosen by the stored action code.
 */
package com.cysario.appcea.ui.activity.account;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Settings settings;
    public final int action;

    public SettingsDialogClickListener(Settings settings, int i) {
        this.action = i;
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        Settings settings = this.settings;
        // Only code 0 reaches the enable handler; all other codes run the cancel handler.
        switch (i2) {
            case 0:
                Settings.onFingerPrintEnableClick(settings, dialogInterface, i);
                return;
            default:
                Settings.onFingerPrintCancelClick(settings, dialogInterface, i);
                return;
        }
    }
}
