/*
 * Callback contract that turns a non-null ReceivedContent into a non-null String.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ContentReceiver {
    @NotNull
    String receive(@NotNull ReceivedContent content);
}
