/*
 * Adapts a HostKeyVerifier to the untyped KeyFunction interface. invoke casts its argument to
 * HostKey and returns the verifier's Boolean answer unchanged.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class KeyVerifier implements KeyFunction {
    @NotNull
    private final HostKeyVerifier verifier;

    public KeyVerifier(@NotNull HostKeyVerifier verifier) {
        this.verifier = verifier;
    }

    @NotNull
    private Boolean check(@NotNull HostKey key) {
        return this.verifier.verify(key);
    }

    /**
     * An argument that is not a HostKey fails the cast before the verifier runs.
     */
    @Override
    public Object invoke(Object o) {
        return check((HostKey) o);
    }
}
