/*
 * A GenericCallback that takes a CallbackArgument and gives back a Boolean.
 */
package io.unico.sdk.capture;

public interface BooleanResultCallback extends GenericCallback<CallbackArgument, Boolean> {
}
