/*
 * Declares one boolean query that implementers use to report whether closing happened manually.
 */
package io.unico.sdk.capture;

public interface ManualCloseState {
  boolean isClosedManually();
}
