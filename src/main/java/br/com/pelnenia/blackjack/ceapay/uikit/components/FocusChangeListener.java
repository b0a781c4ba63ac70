/*
 * Relays the view and its new focus state, with two stored objects, to one of three static
 * handlers picked by a number set at construction. The objects are cast only when focus changes,
 * so their kinds must match the chosen handler: a money field with its binding, a one-argument
 * function with an edit text, or a text-filled watcher with a card binder.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.view.View;
import android.widget.EditText;

import br.com.pelnenia.blackjack.ceapay.databinding.CeaEditableMoneyFieldBinding;

import com.cysario.appcea.refactoring.platform.behaviors.OnTextChangeKt;
import com.cysario.appcea.ui.activity.Cart.CardPayment.CardBinder;
import com.cysario.appcea.util.OnTextFilledWatcher;

import kotlin.jvm.functions.Function1;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int variant;
    public final Object first;
    public final Object second;

    public FocusChangeListener(Object first, Object second, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.variant;
        Object second = this.second;
        Object first = this.first;
        // Every value other than 0 and 1 reaches the card binder handler.
        switch (i) {
            case 0:
                CEAEditableMoneyField.handleFocusChange((CEAEditableMoneyField) first, (CeaEditableMoneyFieldBinding) second, view, z);
                return;
            case 1:
                OnTextChangeKt.handleFocusChange((Function1) first, (EditText) second, view, z);
                return;
            default:
                CardBinder.handleFocusChange((OnTextFilledWatcher) first, (CardBinder) second, view, z);
                return;
        }
    }
}
