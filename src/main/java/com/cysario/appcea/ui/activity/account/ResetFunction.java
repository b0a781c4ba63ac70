/*
 * Exposes two static Reset handlers as one Kotlin Function1: action 0 takes a Boolean for the
 * email error, and any other action takes the View of a continue click.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ResetFunction implements Function1 {
    public final Reset reset;
    public final int action;

    public ResetFunction(Reset reset, int i) {
        this.action = i;
        this.reset = reset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return Reset.showEmailError(this.reset, (Boolean) obj);
            default:
                return Reset.onContinueClicked(this.reset, (View) obj);
        }
    }
}
