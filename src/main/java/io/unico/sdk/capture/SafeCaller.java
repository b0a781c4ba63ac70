/*
 * Delivers a capture result or an error to a ResultCallback through DocumentType's static helpers.
 * Any Exception thrown during delivery becomes one onError(CALLBACK_FAILED) call on the same
 * callback.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class SafeCaller {

    @NotNull
    private final ResultCallback idSource;

    @NotNull
    private final DocumentType documentType;

    public SafeCaller(@NotNull ResultCallback idSource, @NotNull DocumentType documentType) {
        this.idSource = idSource;
        this.documentType = documentType;
    }

    public final void execute(@NotNull CaptureResult payload) {
        try {
            DocumentType.deliverResult(this.idSource, payload);
        } catch (Exception e) {
            this.idSource.onError(CaptureErrors.CALLBACK_FAILED);
        }
    }

    public final void execute(@NotNull Error error) {
        try {
            DocumentType.deliverError(this.idSource, error);
        } catch (Exception e) {
            this.idSource.onError(CaptureErrors.CALLBACK_FAILED);
        }
    }
}
