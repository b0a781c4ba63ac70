package com.cysario.appcea.util.fingerPrint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.appcompat.app.AlertDialog;

/**
 * Runs one fingerprint authentication and passes its outcome to the screen's callback. The
 * screen keeps the dialog (builder) and its message; they are held here for the same prompt.
 */
@SuppressWarnings("deprecation")
public class FingerPrintHandler extends FingerprintManager.AuthenticationCallback {

    private final String message;
    private final AlertDialog.Builder dialogBuilder;
    private final FingerprintManager.AuthenticationCallback callback;
    private CancellationSignal cancellationSignal;

    public FingerPrintHandler(String message, AlertDialog.Builder dialogBuilder, FingerprintManager.AuthenticationCallback callback) {
        this.message = message;
        this.dialogBuilder = dialogBuilder;
        this.callback = callback;
    }

    /**
     * Starts listening to the sensor; a listening already started is cancelled first.
     */
    public void doAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        callback.onAuthenticationError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        callback.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticationSucceeded(result);
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticationFailed();
    }
}
