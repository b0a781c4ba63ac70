/*
 * Routes a stored float to one of three static handlers, picked by an integer code, casting the
 * stored callback to the type that handler takes. The field is typed as KeyEvent.Callback because
 * both Activity and View implement it.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher.VoucherDialogPresenter;

public final class CelebrationDispatchRunnable
        implements java.lang.Runnable {
    public final int actionId;
    public final KeyEvent.Callback callback;
    public final float value;

    public CelebrationDispatchRunnable(KeyEvent.Callback callback, float f, int i) {
        this.actionId = i;
        this.callback = callback;
        this.value = f;
    }

    @Override
    public final void run() {

        float f = value;
        KeyEvent.Callback callback = this.callback;
        // The casts are checked only when run executes, so a callback that does not match its code
        // throws ClassCastException then, not at construction. Codes other than 0 and 1 go to the
        // View handler.
        switch (this.actionId) {
            case 0:
                CelebrationDialogActivity.runFlipDialogReturn((CelebrationDialogActivity) callback, f);
                return;
            case 1:
                CelebrationQrDialogActivity.finishFlipDialog((CelebrationQrDialogActivity) callback, f);
                return;
            default:
                VoucherDialogPresenter.runFlipAnimation((View) callback, f);
                return;
        }

    }
}
