/*
 * Mutable holder of three integers, each zero until set.
 */
package io.unico.sdk.capture;

public class ParentInfo {
    public int first;
    public int second;
    public int third;
}
