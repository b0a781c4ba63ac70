/*
 * A Step that takes a Referrer and yields a Boolean result.
 */
package io.unico.sdk.capture;

public interface ReferrerCheck
extends Step<Referrer, Boolean> {
}
