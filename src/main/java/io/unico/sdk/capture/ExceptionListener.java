/*
 * Callback contract for receiving a thread's uncaught exception, plus a reset hook.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ExceptionListener {

    void uncaughtException(@NotNull Thread thread, @NotNull Throwable throwable);

    void reset();
}
