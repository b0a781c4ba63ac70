/*
 * Passes a list of SDK modules unchanged to SdkModules.install.
 */
package io.unico.sdk.capture;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CaptureListForwarder {


    public static final void forward(@NotNull List<? extends SdkModule> captures) {

        SdkModules.install(captures);

    }
}
