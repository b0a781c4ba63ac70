/*
 * Keeps one lazily built service per class key, built on first resolve and cached after, plus a
 * helper that stops every listener given.
 */
package io.unico.sdk.capture

import kotlin.reflect.KClass

object ServiceRegistry {
    private val registry = mutableMapOf<KClass<*>, Lazy<Any?>>()

    @JvmStatic
    fun stopAll(listeners: List<VoiceInteractionListener>) {
        listeners.forEach { it.stop() }
    }

    @JvmStatic
    fun <T : Any> register(key: KClass<T>, factory: () -> T) {
        // Registering a key again replaces its lazy holder, so a later resolve builds a fresh
        // instance.
        registry[key] = lazy(factory)
    }

    @JvmStatic
    fun <T : Any> resolve(key: KClass<T>): Any? {
        return registry[key]?.value
    }
}
