/*
 * Supplies the Haven info and HSE objects, both declared non-null, and a session id that callers
 * must null-check.
 */
package io.unico.sdk.capture;

import br.com.brilerel.haven.HavenHSE;
import br.com.brilerel.haven.HavenInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HavenDataSource {
    @NotNull
    HavenInfo getInfo();

    @NotNull
    HavenHSE getHse();

    @Nullable
    String getSessionId();
}
