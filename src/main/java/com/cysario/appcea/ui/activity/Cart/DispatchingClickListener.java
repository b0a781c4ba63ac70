package com.cysario.appcea.ui.activity.Cart;

import android.app.Dialog;
import android.view.View;

// Routes a click to the handler selected by kind: 0 for the review cart, otherwise the CVV dialog
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target has to match the kind: a ReviewCart for 0, and a Dialog for anything else. A
     * mismatch throws ClassCastException when the click happens.
     */
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReviewCartImageCallback.forwardClick((ReviewCart) target, view);
                break;
            default:
                DialogCVV.onCloseClicked((Dialog) target, view);
                break;
        }
    }

    /**
     * The argument order is target first, then kind, which is the reverse of the field order.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
