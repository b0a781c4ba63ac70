/*
 * Routes a view click to one of three static Login handlers, picked by the action code given at
 * construction; the listener keeps no state besides that code and the Login.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final Login login;
    public final int action;

    public LoginClickListener(Login login, int i) {
        this.action = i;
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Login login = this.login;
        // Codes other than 0 and 1 all run the continue handler.
        switch (i) {
            case 0:
                Login.onForgotPasswordClick(login, view);
                return;
            case 1:
                Login.onNoPasswordClick(login, view);
                return;
            default:
                Login.onContinueClick(login, view);
                return;
        }
    }
}
