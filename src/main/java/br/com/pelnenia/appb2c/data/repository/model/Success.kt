/*
 * Result wrapping a non-null payload whose data stays mutable after construction.
 */
package br.com.pelnenia.appb2c.data.repository.model

class Success<T: Any>(var data: T): DataResult<T>()
