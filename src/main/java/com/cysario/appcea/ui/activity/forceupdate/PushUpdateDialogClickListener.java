/*
 * Forwards button taps in PushUpdateDialog to its static positive or negative handler, chosen by
 * the integer code set at construction.
 */
package com.cysario.appcea.ui.activity.forceupdate;

import android.view.View;

public final class PushUpdateDialogClickListener implements View.OnClickListener {

    public final int action;

    public final PushUpdateDialog dialog;

    public PushUpdateDialogClickListener(PushUpdateDialog dialog, int id) {
        this.action = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches the positive handler; any other value runs the negative handler.
        switch (this.action) {
            case 0:
                PushUpdateDialog.onPositiveClick(this.dialog, view);
                break;
            default:
                PushUpdateDialog.onNegativeClick(this.dialog, view);
                break;
        }
    }
}
