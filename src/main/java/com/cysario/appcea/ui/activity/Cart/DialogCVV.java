/*
 * Shows a full-screen translucent dialog built from the dialog_cvv layout. Its close button gets a
 * DispatchingClickListener with kind 1, which routes the click back to onCloseClicked to dismiss
 * the same dialog.
 */
package com.cysario.appcea.ui.activity.Cart;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;

public class DialogCVV {

    public static void onCloseClicked(Dialog dialog, View view) {
        Callback.onClick_enter(view);
        try {
            dialog.dismiss();
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void alertDialogCVV(Context context) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // A transparent window background lets the screen underneath show around the layout's own
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_cvv);
        dialog.setTitle("");
        Button btnClose = dialog.findViewById(R.id.btnCloseCvv);

        btnClose.setOnClickListener(new DispatchingClickListener(dialog, 1));

        dialog.show();

    }
}
