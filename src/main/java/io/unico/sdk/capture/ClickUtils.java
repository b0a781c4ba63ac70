/*
 * Declares an empty final class with no members.
 */
package io.unico.sdk.capture;

public final class ClickUtils {
}
