package io.unico.sdk.capture;

/** Answers one yes/no question (unbindService answers it from its provider). */
public interface createDeviceProtectedStorageContext {
    boolean onErrorAcessoBio();
}
