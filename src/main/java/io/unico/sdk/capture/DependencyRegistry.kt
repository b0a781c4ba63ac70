package io.unico.sdk.capture

import kotlin.reflect.KClass

/**
 * Holds lazily created instances keyed by their class.
 */
object DependencyRegistry {
    private val registry: MutableMap<KClass<*>, Lazy<Any>> = mutableMapOf()

    /**
     * Registers [factory] to lazily build the instance returned for [kc].
     *
     * @param kc the class the instance is registered under.
     * @param factory builds the instance on first access.
     */
    @JvmStatic
    fun <T : Any> register(kc: KClass<T>, factory: () -> T) {
        registry[kc] = lazy(factory)
    }

    /**
     * Calls [Injectable.inject] on every module of [modules].
     *
     * @param modules the modules to inject.
     */
    @JvmStatic
    fun injectAll(modules: List<Injectable>) = modules.forEach {
        it.inject()
    }

    /**
     * Returns the instance registered for [kc], or null if nothing was registered.
     *
     * @param kc the class the instance was registered under.
     */
    @JvmStatic
    fun <T : Any> resolve(kc: KClass<T>): Any? = registry[kc]?.value
}
