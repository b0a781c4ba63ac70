/*
 * Declares one readiness query that returns a primitive boolean, so it is never null.
 */
package io.unico.sdk.capture;

public interface ReadyCheck {

    boolean isReady();
}
