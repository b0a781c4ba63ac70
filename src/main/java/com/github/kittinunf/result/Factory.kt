package com.github.kittinunf.result

/**
 * Extension of an object [T] that returns [Result]
 *
 * For example:
 *    runCatching { data.readString() ... }.map {  ... }.flatMap { ... }
 *
 * @receiver object that will be used as an input of function run
 * @param block the function block that accepts a [T] input and returns [V]
 * @return a result of [V] type
 */
inline fun <T, V> T.runCatching(block: T.() -> V): Result<V, Throwable> {
    // Every Throwable thrown by block, including Errors, becomes a failure, so nothing propagates
    // to the caller.
    return try {
        Result.success(block())
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }
}

/**
 * Return a [Result] of [V]
 *
 * @param block the function block that is going to be run
 * @return [Result]
 */
inline fun <V> runCatching(block: () -> V): Result<V, Throwable> {
    // This behaves the same as the receiver form, but block takes no receiver.
    return try {
        Result.success(block())
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }
}
