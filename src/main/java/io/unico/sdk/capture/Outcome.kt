package io.unico.sdk.capture

/** The outcome of a remote call: its value, or what made it fail. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val error: Any?) : Outcome<Nothing>()
}
