package com.cysario.domain.storage

import java.lang.reflect.Type

interface Cache {
    /**
     * Retrieve a value from the cache
     */
    operator fun <T : Any?> get(key: String, type: Type): T

    /**
     * Store a value to the cache
     */
    operator fun set(key: String, value: Any?)

    /**
     * Clear the entire store
     */
    fun clear()

    /**
     * Signals an absent key; it carries no message and no cause.
     */
    class NotFoundException : Exception()
}
