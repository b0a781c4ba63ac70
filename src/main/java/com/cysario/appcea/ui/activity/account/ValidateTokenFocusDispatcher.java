/*
 * Gives each of six token entry fields its own focus listener by pairing the ValidateToken screen
 * with an action code; every focus gain or loss is forwarded, with the view and the focus flag, to
 * the static handler for that field.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

public final class ValidateTokenFocusDispatcher implements View.OnFocusChangeListener {
    public final ValidateToken validateToken;
    public final int action;

    public ValidateTokenFocusDispatcher(ValidateToken validateToken, int i) {
        this.action = i;
        this.validateToken = validateToken;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.action;
        ValidateToken validateToken = this.validateToken;
        // Codes 0 to 4 map to fields 1 to 5; code 5 and any other value go to field 6, so for
        // example code 2 reaches onEdtToken3FocusChanged.
        switch (i) {
            case 0:
                ValidateToken.onEdtToken1FocusChanged(validateToken, view, z);
                return;
            case 1:
                ValidateToken.onEdtToken2FocusChanged(validateToken, view, z);
                return;
            case 2:
                ValidateToken.onEdtToken3FocusChanged(validateToken, view, z);
                return;
            case 3:
                ValidateToken.onEdtToken4FocusChanged(validateToken, view, z);
                return;
            case 4:
                ValidateToken.onEdtToken5FocusChanged(validateToken, view, z);
                return;
            default:
                ValidateToken.onEdtToken6FocusChanged(validateToken, view, z);
                return;
        }
    }
}
