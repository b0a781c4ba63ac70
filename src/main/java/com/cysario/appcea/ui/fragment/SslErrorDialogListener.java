/*
 * Serves both buttons of a dialog shown for a WebView SSL error. Each instance holds the
 * SslErrorHandler for that error and an id, and a click forwards the handler, dialog and button
 * index to a static method on WebViewFragment$webViewClient$1.
 */
package com.cysario.appcea.ui.fragment;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final SslErrorHandler handler;

    public SslErrorDialogListener(SslErrorHandler sslErrorHandler, int i) {
        this.actionId = i;
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int actionId = this.actionId;
        SslErrorHandler sslErrorHandler = this.handler;
        // Id 0 goes to proceedOnSslError and every other id to cancelOnSslError, so the two
        // instances built for one dialog must use 0 and some other value.
        switch (actionId) {
            case 0:
                WebViewFragment$webViewClient$1.proceedOnSslError(sslErrorHandler, dialogInterface, i);
                return;
            default:
                WebViewFragment$webViewClient$1.cancelOnSslError(sslErrorHandler, dialogInterface, i);
                return;
        }
    }
}
