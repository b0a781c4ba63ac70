/*
 * Routes a dialog button press to one of five static handlers in different classes, passing the
 * dialog and the which button code through unchanged. No target object is stored, so each handler
 * works only from those two arguments. Action 0 goes to CardPaymentFragment, 1 to MainActivityNew,
 * 2 to CAActivity and 3 to the add-card handler of CheckoutPaymentPresenter.
 */
package com.cysario.appcea.refactoring.feature.card;

import android.content.DialogInterface;

import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentPresenter;

/**
 * Dialog button listener that forwards the click to the handler selected by action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                CardPaymentFragment.dismissDialog(dialog, which);
                return;
            case 1:
                MainActivityNew.onGlobalMessageDismiss(dialog, which);
                return;
            case 2:
                CAActivity.onDialogButtonClick(dialog, which);
                return;
            case 3:
                CheckoutPaymentPresenter.dismissAddCardDialog(dialog, which);
                return;
            // Action 4 and every other unlisted value reach the remove-card handler.
            default:
                CheckoutPaymentPresenter.dismissRemoveCardDialog(dialog, which);
                return;
        }
    }
}
