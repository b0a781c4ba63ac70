/*
 * Passes an editor action to a static handler on one of three classes, casting the stored target
 * to that class; the handler's boolean comes back unchanged and decides whether the action is
 * consumed.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;
    public final Object target;

    public EditorActionListener(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any value other than 0 or 1 treats the target as the quiz text step fragment, so a
        // mismatched target fails only on the first editor action.
        switch (this.variant) {
            case 0:
                return CEAEditableMoneyField.handleEditorAction((CEAEditableMoneyField) this.target, textView, i, keyEvent);
            case 1:
                return CEATextField.handleEditorAction((CEATextField) this.target, textView, i, keyEvent);
            default:
                return StepTextInputFragment.handleEditorAction((StepTextInputFragment) this.target, textView, i, keyEvent);
        }
    }
}
