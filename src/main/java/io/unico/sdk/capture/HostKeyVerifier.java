package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** Verifies a host key. */
public interface HostKeyVerifier {
    @NotNull
    Boolean verify(@NotNull HostKey key);
}
