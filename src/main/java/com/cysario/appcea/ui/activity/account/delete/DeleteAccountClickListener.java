/*
 * Serves both buttons of the delete account screen with one listener class, forwarding each click
 * with its view to a static DeleteAccountActivity handler selected by the stored action code.
 */
package com.cysario.appcea.ui.activity.account.delete;

import android.view.View;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final DeleteAccountActivity activity;
    public final int action;

    public DeleteAccountClickListener(DeleteAccountActivity deleteAccountActivity, int i) {
        this.action = i;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DeleteAccountActivity deleteAccountActivity = this.activity;
        // Only code 0 cancels; every other code runs the proceed handler.
        switch (i) {
            case 0:
                DeleteAccountActivity.onCancelClick(deleteAccountActivity, view);
                return;
            default:
                DeleteAccountActivity.onProceedClick(deleteAccountActivity, view);
                return;
        }
    }
}
