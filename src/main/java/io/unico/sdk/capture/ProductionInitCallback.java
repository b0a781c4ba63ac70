/*
 * Adapts two Kotlin no-argument lambdas to the FaceTecSDK initialize callback, so each
 * initialization result is routed to the lambda that matches it.
 */
package io.unico.sdk.capture;

import com.facetec.sdk.FaceTecSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductionInitCallback extends FaceTecSDK.InitializeCallback {

    private Function0<Unit> onSuccess;
    private Function0<Unit> onFailure;

    public ProductionInitCallback(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onCompletion(boolean successful) {
        // Exactly one lambda runs per completion. Neither is null-checked, so both must be
        // non-null by the time completion arrives.
        if (successful) {
            this.onSuccess.invoke();
        } else {
            this.onFailure.invoke();
        }
    }
}
