/*
 * Installs the default SDK modules, the core module followed by the default capture module, by
 * handing that list to CaptureListForwarder, which passes it to SdkModules.
 */
package io.unico.sdk.capture;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CaptureDefaults {


    @NotNull
    public static final CaptureDefaults INSTANCE = new CaptureDefaults();

    private CaptureDefaults() {
    }

    public static final void registerDefaults() {

        CaptureListForwarder.forward(CollectionsKt.listOf(new SdkModule[]{CoreModule.INSTANCE, CaptureModule.DEFAULT}));

    }

}
