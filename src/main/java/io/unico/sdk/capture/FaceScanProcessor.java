/*
 * Starts a face-scan session as soon as it is constructed and turns the outcome into one of two
 * callbacks. The fields are set before the launch because the launch registers this object as the
 * session's processor. When the session returns, the SDK's result callback is cancelled and the
 * raw session result goes to onResult. An exception during launch or processing calls onFailure
 * instead.
 */
package io.unico.sdk.capture;

import android.content.Context;

import com.facetec.sdk.FaceTecFaceScanProcessor;
import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecSessionActivity;
import com.facetec.sdk.FaceTecSessionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FaceScanProcessor implements FaceTecFaceScanProcessor {
    @NotNull
    private final Context context;
    @NotNull
    private final Function1<FaceTecSessionResult, Unit> onResult;
    @NotNull
    private final Function0<Unit> onFailure;

    public FaceScanProcessor(@NotNull String sessionToken, @NotNull Context context, @NotNull Function1<? super FaceTecSessionResult, Unit> onResult, @NotNull Function0<Unit> onFailure) {
        this.context = context;
        // The cast narrows the wildcard type so the callback can be stored and invoked with a
        // session result.
        this.onResult = (Function1<FaceTecSessionResult, Unit>) onResult;
        this.onFailure = onFailure;
        launchSession(sessionToken);
    }

    private final void deliverResult(FaceTecSessionResult result) {
        this.onResult.invoke(result);
    }

    private final void launchSession(String sessionToken) {
        try {
            FaceTecSessionActivity.createAndLaunchSession(this.context, this, sessionToken);
        } catch (Exception e) {
            this.onFailure.invoke();
        }
    }

    @Override
    public void processSessionWhileFaceTecSDKWaits(@NotNull FaceTecSessionResult result, @NotNull FaceTecFaceScanResultCallback resultCallback) {

        try {
            // Cancelling first ends the SDK's wait before the result is handed on.
            resultCallback.cancel();
            deliverResult(result);
        } catch (Exception exception) {
            onFailure.invoke();
        }

    }
}
