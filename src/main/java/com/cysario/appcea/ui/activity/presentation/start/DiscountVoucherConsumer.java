/*
 * Bridges RxJava Consumer callbacks to static handlers in the discount presenter, passing the
 * emitted object and a stored Function1. The constructor's int fixes which handler runs. Handlers
 * come in result/error pairs, with even values going to a result handler and odd values to an
 * error handler. 0 and 1 belong to callGetVoucher, 2 and 3 to callSetVoucher, and 4 through 9 to
 * three DiscountPresenter pairs.
 */
package com.cysario.appcea.ui.activity.presentation.start;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Routes an emitted value to the presenter callback selected by "which".
public final class DiscountVoucherConsumer implements Consumer {
    public final int which;
    public final Function1 callback;

    public DiscountVoucherConsumer(Function1 function1, int i) {
        this.which = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.which;
        Function1 function1 = this.callback;
        // Values 0 to 8 each have their own case. 9 and every value outside that range, negative
        // ones included, reach onThirdError; for example, 10 runs onThirdError, not a result
        // handler.
        switch (i) {
            case 0:
                DiscountPresenter$callGetVoucher$2.onResult(obj, function1);
                return;
            case 1:
                DiscountPresenter$callGetVoucher$2.onError(obj, function1);
                return;
            case 2:
                DiscountPresenter$callSetVoucher$2.onResult(obj, function1);
                return;
            case 3:
                DiscountPresenter$callSetVoucher$2.onError(obj, function1);
                return;
            case 4:
                DiscountPresenter.onFirstResult(obj, function1);
                return;
            case 5:
                DiscountPresenter.onFirstError(obj, function1);
                return;
            case 6:
                DiscountPresenter.onSecondResult(obj, function1);
                return;
            case 7:
                DiscountPresenter.onSecondError(obj, function1);
                return;
            case 8:
                DiscountPresenter.onThirdResult(obj, function1);
                return;
            default:
                DiscountPresenter.onThirdError(obj, function1);
                return;
        }
    }
}
