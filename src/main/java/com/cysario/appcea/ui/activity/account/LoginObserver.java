/*
 * Feeds updates from a lifecycle Observer into static Login handlers; the action code decides both
 * which handler runs and what type each emitted value is cast to, so the observer must be attached
 * to a source of the matching type.
 */
package com.cysario.appcea.ui.activity.account;

import androidx.lifecycle.Observer;

import com.cysario.appcea.refactoring.feature.login.ui.LoginErrorModel;
import com.cysario.appcea.refactoring.feature.login.ui.LoginModel;

public final class LoginObserver implements Observer {
    public final Login login;
    public final int action;

    public LoginObserver(Login login, int i) {
        this.action = i;
        this.login = login;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        Login login = this.login;
        // Code 0 expects a Boolean, 1 a LoginModel, and anything else a LoginErrorModel; a
        // mismatched value throws ClassCastException.
        switch (i) {
            case 0:
                Login.onLoadingChanged(login, (Boolean) obj);
                return;
            case 1:
                Login.onLoginModel(login, (LoginModel) obj);
                return;
            default:
                Login.onLoginError(login, (LoginErrorModel) obj);
                return;
        }
    }
}
