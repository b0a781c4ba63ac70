/*
 * Forwards every focus change, unchanged, to the static ValidateToken.onFocusChangeNoOp; it holds
 * no state.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

public final class ValidateTokenFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean z) {
        ValidateToken.onFocusChangeNoOp(view, z);
    }
}
