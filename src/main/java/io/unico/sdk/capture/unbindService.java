/*
 * Adapts a revokeUriPermission to the createDeviceProtectedStorageContext interface:
 * onErrorAcessoBio returns whatever the wrapped object's AcessoBioListener gives, and the class
 * keeps no other state.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class unbindService implements createDeviceProtectedStorageContext {
    @NotNull
    private final revokeUriPermission onSystemClosedCameraTimeoutSession;

    public unbindService(@NotNull revokeUriPermission provider) {
        this.onSystemClosedCameraTimeoutSession = provider;
    }

    @Override
    public boolean onErrorAcessoBio() {
        return this.onSystemClosedCameraTimeoutSession.AcessoBioListener();
    }
}
