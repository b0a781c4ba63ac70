/*
 * Returns the result of work, or errorHandler's result for any Throwable thrown.
 */
package com.github.kittinunf.result

inline fun <R> doTry(work: () -> R, errorHandler: (Throwable) -> R): R {
    return try {
        work()
    } catch (error: Throwable) {
        errorHandler(error)
    }
}
