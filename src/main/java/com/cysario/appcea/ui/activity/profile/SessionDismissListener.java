/*
 * Clears the loading state of the screen that started a request when the session-expired login
 * prompt is dismissed; kind picks which activity type to expect.
 */
package com.cysario.appcea.ui.activity.profile;

import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired;

public final class SessionDismissListener implements AskLoginOnSessionExpired.DismissListener {
    // 0: EditAddress, any other value: EditProfileActivity
    public final int kind;
    public final CAActivity activity;

    public SessionDismissListener(CAActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        CAActivity activity = this.activity;
        // The activity is cast by kind alone, so kind must match its real type: kind 0 given an
        // EditProfileActivity throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((EditAddress) activity).hideLoadingAndEnableButton();
                return;
            default:
                ((EditProfileActivity) activity).hideLoading();
                return;
        }
    }
}
