/*
 * Single-method contract whose inject call carries out the deferred work of the implementing task.
 */
package io.unico.sdk.capture;

public interface Injectable {
    void inject();
}
