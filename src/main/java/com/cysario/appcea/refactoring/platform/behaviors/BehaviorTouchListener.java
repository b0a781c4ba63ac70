/*
 * Dispatches a touch event to one of five static handlers chosen by the action code, passing the
 * stored target with the touched view and the motion event. The handler's boolean is returned
 * unchanged, and Android treats true as the event having been consumed.
 */
package com.cysario.appcea.refactoring.platform.behaviors;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cysario.appcea.refactoring.platform.components.tabLayout.CustomTabLayout;
import com.cysario.appcea.ui.activity.Cart.CardPayment.CardBinder;
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog.GamificationDialogActivity;
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher.VoucherDialogActivity;

import kotlin.jvm.functions.Function1;

public final class BehaviorTouchListener implements View.OnTouchListener {

    public final int action;
    /**
     * Must match the code: an EditText for 0, a Function1 for 1, and the owning binder or activity
     * for 2 to 4; a mismatch throws ClassCastException on the first touch.
     */
    public final Object target;

    public BehaviorTouchListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 0:
                return PasswordEditTextBehavior.onPasswordIconTouch((EditText) target, v, event);
            case 1:
                return CustomTabLayout.handleTouch((Function1) target, v, event);
            case 2:
                return CardBinder.onViewTouch((CardBinder) target, v, event);
            case 3:
                return GamificationDialogActivity.onCardTouch((GamificationDialogActivity) target, v, event);
            // Any code other than 0 to 3 reaches the voucher dialog handler.
            default:
                return VoucherDialogActivity.onCardTouch((VoucherDialogActivity) target, v, event);
        }
    }
}
