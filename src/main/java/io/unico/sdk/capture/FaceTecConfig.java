package io.unico.sdk.capture;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The liveness SDK's set-up steps, as the liveness screen uses them.
 */
public interface FaceTecConfig {

    void applyDynamicStrings();

    String getUserAgent();

    void setAuditTrail();

    void initializeProduction(Context context, String productionKey, String deviceKeyIdentifier,
                              String publicFaceScanEncryptionKey, Function0<Unit> onSuccess, Function0<Unit> onFailure);
}
