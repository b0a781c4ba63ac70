/*
 * Implements FaceTecConfig by calling straight into the static FaceTecSDK API, so every instance
 * reads and changes the same SDK-wide settings. It sets dynamic strings taken from
 * DynamicStringsProvider, fixes the audit trail type, builds the API user-agent string and starts
 * production-mode initialization.
 */
package io.unico.sdk.capture;

import android.content.Context;

import com.facetec.sdk.FaceTecAuditTrailType;
import com.facetec.sdk.FaceTecSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FaceTecConfigurator implements FaceTecConfig {
    @Override
    public void applyDynamicStrings() {
        FaceTecSDK.setDynamicStrings(DynamicStringsProvider.getStrings());
    }

    @NotNull
    @Override
    public String getUserAgent() {
        return FaceTecSDK.createFaceTecAPIUserAgentString("");
    }

    @Override
    public void setAuditTrail() {
        FaceTecSDK.setAuditTrailType(FaceTecAuditTrailType.HEIGHT_640);
    }

    @Override
    public void initializeProduction(@NotNull Context context, @NotNull String productionKey, @NotNull String deviceKeyIdentifier, @NotNull String publicFaceScanEncryptionKey, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onFailure) {
        // The outcome comes back through ProductionInitCallback, which runs onSuccess when the SDK
        // reports success and onFailure otherwise.
        FaceTecSDK.initializeInProductionMode(
                context,
                productionKey,
                deviceKeyIdentifier,
                publicFaceScanEncryptionKey,
                new ProductionInitCallback(onSuccess, onFailure)
        );
    }
}
