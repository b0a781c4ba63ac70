/*
 * Mutable box for a single int, so that one method can write a value that its caller then reads.
 */
package io.unico.sdk.capture;

public class IntHolder {
    public int value;
}
