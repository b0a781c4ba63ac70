package io.unico.sdk.capture;

public interface ResultCallback extends GenericCallback<CallbackArgument, Boolean> {
}
