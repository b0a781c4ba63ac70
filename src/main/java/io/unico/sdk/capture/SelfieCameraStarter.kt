/*
 * start registers SelfieDecoder in ServiceRegistry under the ContextHolder key, while
 * createInjector separately hands back a new IndexedTask built with 0.
 */
package io.unico.sdk.capture

object SelfieCameraStarter {

    fun start() {
        register()
    }

    private fun register() {
        val contextFactory = SelfieDecoder
        ServiceRegistry.register(ContextHolder::class, contextFactory)
    }

    fun createInjector(): CameraInjector {
        val injector = IndexedTask(0)
        return injector
    }
}
