/*
 * Holds a remote call's outcome as one of two final subclasses, a value or an ApiError.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** A remote call's result: its value, or its [ApiError]. */
public abstract class Result<T> {

    /**
     * The private constructor lets only the nested classes extend Result, so every instance is
     * Success or Failure.
     */
    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    public static final class Failure<T> extends Result<T> {
        @NotNull
        private final ApiError error;

        public Failure(@NotNull ApiError error) {
            this.error = error;
        }

        @NotNull
        public ApiError getError() {
            return error;
        }
    }
}
