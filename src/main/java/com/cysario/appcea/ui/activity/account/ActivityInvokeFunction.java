/*
 * Adapts a Kotlin single-argument function to one of four static handlers on different activities,
 * chosen by an integer fixed at construction. The activity passed in must be of the type the
 * chosen case casts to, or invoke throws ClassCastException.
 */
package com.cysario.appcea.ui.activity.account;

import android.view.View;

import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.activity.profile.EditAddress;
import com.cysario.appcea.ui.activity.profile.EditProfileActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityInvokeFunction implements Function1 {
    public final CAActivity activity;
    public final int action;

    public ActivityInvokeFunction(CAActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any action other than 0, 1 or 2 falls to the EditProfileActivity handler, so 3 and, say,
        // -1 behave the same.
        switch (this.action) {
            case 0:
                return Congratulations.onButtonClick((Congratulations) this.activity, (View) obj);
            case 1:
                return Login.showEmailWhitespaceError((Login) this.activity, (Boolean) obj);
            case 2:
                return EditAddress.onSubmitClick((EditAddress) this.activity, (View) obj);
            default:
                return EditProfileActivity.handleSaveClick((EditProfileActivity) this.activity, (View) obj);
        }
    }
}
