/*
 * Routes key events from token fields, and from one StepTextInputFragment case, to static handlers
 * chosen by an action code; the returned boolean tells Android whether the key was consumed.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.KeyEvent;
import android.view.View;

import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputFragment;

public final class ValidateTokenKeyListener implements View.OnKeyListener {
    /**
     * Typed as Object because its real type depends on action: ValidateToken for codes 0 to 4,
     * StepTextInputFragment otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int action;

    public ValidateTokenKeyListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The mapping is not in field order: 0 is field 5, 1 is field 6, and 2 to 4 are fields 2
        // to 4.
        switch (this.action) {
            case 0:
                return ValidateToken.onEdtToken5KeyPressed((ValidateToken) this.target, view, i, keyEvent);
            case 1:
                return ValidateToken.onEdtToken6KeyPressed((ValidateToken) this.target, view, i, keyEvent);
            case 2:
                return ValidateToken.onEdtToken2KeyPressed((ValidateToken) this.target, view, i, keyEvent);
            case 3:
                return ValidateToken.onEdtToken3KeyPressed((ValidateToken) this.target, view, i, keyEvent);
            case 4:
                return ValidateToken.onEdtToken4KeyPressed((ValidateToken) this.target, view, i, keyEvent);
            default:
                return StepTextInputFragment.onDeleteKey((StepTextInputFragment) this.target, view, i, keyEvent);
        }
    }
}
