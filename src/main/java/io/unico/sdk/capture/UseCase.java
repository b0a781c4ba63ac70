package io.unico.sdk.capture;

/** A use case from an input to an output; its users name only the type. */
public interface UseCase<I, O> {
}
