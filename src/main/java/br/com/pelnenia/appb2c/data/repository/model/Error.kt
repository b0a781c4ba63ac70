/*
 * Failure result holding an optional cause and a message that defaults to empty.
 */
package br.com.pelnenia.appb2c.data.repository.model

class Error(val exception: Throwable? = null, val message: String = ""): DataResult<Nothing>()
