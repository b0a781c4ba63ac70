/*
 * Logging contract with verbose, debug, info, warning and error levels, each taking a message with
 * or without a Throwable.
 */
package com.cysario.domain.boundary

interface Logger {

    fun v(message: String)

    fun v(message: String,
          tr: Throwable)


    fun d(message: String)

    fun d(message: String,
          tr: Throwable)


    fun i(message: String)

    fun i(message: String,
          tr: Throwable)


    fun w(message: String)

    fun w(message: String,
          tr: Throwable)

    /**
     * Only the warning and error levels also accept a bare Throwable without any message.
     */
    fun w(tr: Throwable)


    fun e(message: String)

    fun e(message: String,
          tr: Throwable)

    fun e(tr: Throwable)
}
