/*
 * Implements Submittable in two ways. onClick turns a click's ClickData into up to two requests,
 * and submit makes a separate synchronous validation call. onClick handles field validity first
 * and metrics second, each only when that part of the data is present, and it always reports the
 * click as handled. Each request is passed to the static RequestSender.send, and then an
 * asynchronous POST to the stored url is issued on the injected sender.
 */
package io.unico.sdk.capture;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValidationSubmitter implements Submittable {
    @NotNull
    private final RequestSender sender;
    @NotNull
    private final String url;

    public ValidationSubmitter(@NotNull RequestSender sender, @NotNull String url) {
        super();
        this.sender = sender;
        this.url = url;
    }

    /**
     * A null validity sends nothing. The nine validity getters pass through
     * ValueConverter.toBoolean and the two ids through ValueConverter.toStringValue. Each value is
     * keyed by its ParamKeys entry under the VALIDATION_REQUEST name.
     */
    private final void sendValidity(FieldValidity validity) {
        if (validity != null) {
            ApiRequest request = new ApiRequest(
                    ParamKeys.VALIDATION_REQUEST.getKey(),
                    MapsKt.mapOf(
                            TuplesKt.to(ParamKeys.SELFIE_VALID.getKey(), ValueConverter.toBoolean(validity.isSelfieValid())),
                            TuplesKt.to(ParamKeys.DOCUMENT_VALID.getKey(), ValueConverter.toBoolean(validity.isDocumentValid())),
                            TuplesKt.to(ParamKeys.NAME_VALID.getKey(), ValueConverter.toBoolean(validity.isNameValid())),
                            TuplesKt.to(ParamKeys.DATE_VALID.getKey(), ValueConverter.toBoolean(validity.isDateValid())),
                            TuplesKt.to(ParamKeys.ADDRESS_VALID.getKey(), ValueConverter.toBoolean(validity.isAddressValid())),
                            TuplesKt.to(ParamKeys.PHONE_VALID.getKey(), ValueConverter.toBoolean(validity.isPhoneValid())),
                            TuplesKt.to(ParamKeys.EMAIL_VALID.getKey(), ValueConverter.toBoolean(validity.isEmailValid())),
                            TuplesKt.to(ParamKeys.CPF_VALID.getKey(), ValueConverter.toBoolean(validity.isCpfValid())),
                            TuplesKt.to(ParamKeys.CEP_VALID.getKey(), ValueConverter.toBoolean(validity.isCepValid())),
                            TuplesKt.to(ParamKeys.TRANSACTION_ID.getKey(), ValueConverter.toStringValue(validity.getTransactionId())),
                            TuplesKt.to(ParamKeys.REQUEST_ID.getKey(), ValueConverter.toStringValue(validity.getRequestId()))
                    )
            );
            // The request object goes to RequestSender only through this static call. The
            // sendAsync that follows receives just the sender, POST and the url.
            RequestSender.send(request);
            // Kotlin default-arguments call; 12 is the mask of the defaulted parameters
            RequestSender.sendAsync$default(sender, HttpMethods.POST, url, false, null, 12, null);
        }
    }

    /**
     * A null metrics sends nothing. Position x and y are boxed as Double, while the other four
     * values go into the map exactly as their getters return them.
     */
    private final void sendMetrics(MetricsResult metrics) {
        if (metrics != null) {
            ApiRequest request = new ApiRequest(
                    ParamKeys.METRICS_REQUEST.getKey(),
                    MapsKt.mapOf(
                            TuplesKt.to(ParamKeys.TRANSACTION_ID.getKey(), metrics.getLivenessScore()),
                            TuplesKt.to(ParamKeys.REQUEST_ID.getKey(), metrics.getImageId()),
                            TuplesKt.to(ParamKeys.QUALITY.getKey(), metrics.getQuality()),
                            TuplesKt.to(ParamKeys.FACE_SCORE.getKey(), metrics.getFaceScore()),
                            TuplesKt.to(ParamKeys.POSITION_X.getKey(), Double.valueOf(metrics.getPosition().getX())),
                            TuplesKt.to(ParamKeys.POSITION_Y.getKey(), Double.valueOf(metrics.getPosition().getY()))
                    )
            );
            RequestSender.send(request);
            // Kotlin default-arguments call; 12 is the mask of the defaulted parameters
            RequestSender.sendAsync$default(sender, HttpMethods.POST, url, false, null, 12, null);
        }
    }

    @Nullable
    @Override
    public Boolean submit() {
        // Uses neither the instance's sender nor its url. The result is whatever
        // RequestSender.sendSync returns for a JSON spec aimed at Endpoints.VALIDATE, and it may
        // be null.
        return RequestSender.sendSync(
                new RequestSpec(
                        ParamKeys.REQUEST_KEY.getKey(),
                        ContentTypes.JSON,
                        Endpoints.VALIDATE
                )
        );
    }

    @Override
    public boolean onClick(@Nullable ClickData data) {
        // A null ClickData sends neither request but still returns true, so callers see the click
        // as consumed either way.
        sendValidity(data != null ? data.getValidity() : null);
        sendMetrics(data != null ? data.getMetrics() : null);
        return true;
    }
}
