/*
 * Declares a key-value store for Serializable objects, with separate plain and sensitive accessors
 * and nullable getters.
 */
package br.com.pelnenia.core.storage

import java.io.Serializable

interface LocalStorage {

    fun deleteAll()

    fun delete(
        key: String
    )

    fun deleteSensitive(
        key: String
    )

    fun <T: Serializable> get(
        key: String,
        type: Class<T>
    ): T?

    fun <T: Serializable> getSensitive(
        key: String,
        type: Class<T>
    ): T?

    fun isEmpty(): Boolean

    fun <T: Serializable> put(
        key: String,
        data: T
    )

    fun <T: Serializable> putSensitive(
        key: String,
        data: T
    )
}
