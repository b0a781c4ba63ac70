/*
 * Narrows ValueSource to Double values and adds no members.
 */
package io.unico.sdk.capture;

public interface MediaController extends ValueSource<Double> {
}
