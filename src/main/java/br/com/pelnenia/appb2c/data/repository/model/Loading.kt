/*
 * In-progress result with no data, usable for any DataResult type.
 */
package br.com.pelnenia.appb2c.data.repository.model

class Loading<out T>: DataResult<T>()
