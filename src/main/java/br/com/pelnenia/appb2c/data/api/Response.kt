/*
 * Bundles four callbacks for data, subscription start, termination and error; each is a
 * reassignable var.
 */
package br.com.pelnenia.appb2c.data.api

data class Response<T>(var subscribe: (data: T) -> Unit,
                       var onSubscribe: () -> Unit,
                       var onTerminate: () -> Unit,
                       var error: (ex: Throwable) -> Unit)
