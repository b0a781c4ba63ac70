/*
 * Holds one non-null message string that is set once in the constructor and read back through
 * getMessage; nothing else is stored or changed.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public class AcessoBioConfig {

    @NotNull
    private final String message;

    public AcessoBioConfig(@NotNull String message) {
        this.message = message;
    }

    @NotNull
    public String getMessage() {
        return message;
    }
}
