/*
 * Adapts a Play services Task success callback to one of two static StartActivity handlers,
 * passing the task result together with a stored Function1. The int given at construction selects
 * the handler.
 */
package com.cysario.appcea.ui.activity.presentation.start;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Routes a task result to the StartActivity callback selected by "which".
public final class StartSuccessListener implements OnSuccessListener {
    public final int which;
    public final Function1 callback;

    public StartSuccessListener(Function1 function1, int i) {
        this.which = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.which;
        Function1 function1 = this.callback;
        // 0 selects the first handler. Any other value, such as 1 or -1, selects the second.
        switch (i) {
            case 0:
                StartActivity.handleFirstSuccess(obj, function1);
                return;
            default:
                StartActivity.handleSecondSuccess(obj, function1);
                return;
        }
    }
}
