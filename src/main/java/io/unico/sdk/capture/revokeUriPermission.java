package io.unico.sdk.capture;

/** The provider whose answer unbindService hands on. */
public interface revokeUriPermission {
    boolean AcessoBioListener();
}
