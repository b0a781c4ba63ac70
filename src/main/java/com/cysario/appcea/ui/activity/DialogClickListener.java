/*
 * Routes a dialog button click to one of three static handlers, passing on the dialog and the
 * button index it received. The target is stored as Object and cast to the class the type expects,
 * so the type and target must be paired correctly when the listener is built.
 */
package com.cysario.appcea.ui.activity;

import android.content.DialogInterface;

import com.cysario.appcea.ui.activity.account.Login;
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: a CAActivity for 0, a Login for 1, and a
     * CheckoutPaymentPresenter for any other value.
     */
    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Object obj = this.target;
        // A target of the wrong class makes its cast throw ClassCastException when the button is
        // clicked, not when the listener is built.
        switch (type) {
            case 0:
                CAActivity.onDialogPositiveClick((CAActivity) obj, dialogInterface, i);
                return;
            case 1:
                Login.onRemoveFingerprintClick((Login) obj, dialogInterface, i);
                return;
            default:
                CheckoutPaymentPresenter.openAddCardFromDialog((CheckoutPaymentPresenter) obj, dialogInterface, i);
                return;
        }
    }
}
