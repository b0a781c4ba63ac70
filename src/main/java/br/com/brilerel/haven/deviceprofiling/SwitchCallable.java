/*
 * Callable holding one payload and a timestamp that picks a task by kind when called. Kind 0 casts
 * the payload to DeviceProfiling and returns DeviceProfiling.runTask with the timestamp. Every
 * other kind treats it as a Sentry Attachment given to SentryEnvelopeItem.c.
 */
package br.com.brilerel.haven.deviceprofiling;

import io.sentry.Attachment;
import io.sentry.SentryEnvelopeItem;
import io.sentry.exception.SentryEnvelopeException;

import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {
    public final long timestamp;
    public final int kind;
    public final Object payload;

    public SwitchCallable(Object obj, long j, int i) {
        this.kind = i;
        this.payload = obj;
        this.timestamp = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws SentryEnvelopeException {
        int i = this.kind;
        long j = this.timestamp;
        Object obj = this.payload;
        switch (i) {
            case 0:
                return DeviceProfiling.runTask((DeviceProfiling) obj, j);
            // Any kind other than 0 lands here, so a payload that is not an Attachment fails with
            // ClassCastException.
            default:
                return SentryEnvelopeItem.c((Attachment) obj, j);
        }
    }
}
