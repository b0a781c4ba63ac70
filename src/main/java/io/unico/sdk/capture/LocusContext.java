/*
 * Mutable holder for one public integer code, which starts at zero.
 */
package io.unico.sdk.capture;

public class LocusContext {
    public int code;
}
