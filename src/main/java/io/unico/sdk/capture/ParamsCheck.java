/*
 * Names an Operation that takes CallingParams and yields a Boolean; it declares no members of its
 * own.
 */
package io.unico.sdk.capture;

public interface ParamsCheck extends Operation<CallingParams, Boolean> {
}
