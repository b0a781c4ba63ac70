/*
 * Generic supplier whose get returns a value of type R without taking input.
 */
package io.unico.sdk.capture;

public interface ValueSupplier<R> {
    R get();
}
