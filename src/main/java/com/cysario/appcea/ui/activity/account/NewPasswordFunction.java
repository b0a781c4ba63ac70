/*
 * Wraps static NewPassword handlers as a Kotlin Function1 so they can be passed as callbacks;
 * codes 0 and 1 expect a Boolean error flag for the confirm and new password fields, and any other
 * code expects the clicked View.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NewPasswordFunction implements Function1 {
    public final NewPassword newPassword;
    public final int action;

    public NewPasswordFunction(NewPassword newPassword, int i) {
        this.action = i;
        this.newPassword = newPassword;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        NewPassword newPassword = this.newPassword;
        switch (i) {
            case 0:
                return NewPassword.showConfirmPasswordError(newPassword, (Boolean) obj);
            case 1:
                return NewPassword.showNewPasswordError(newPassword, (Boolean) obj);
            default:
                return NewPassword.onContinueClicked(newPassword, (View) obj);
        }
    }
}
