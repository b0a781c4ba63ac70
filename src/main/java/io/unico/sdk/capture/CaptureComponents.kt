/*
 * Wires the capture classes into DependencyRegistry: init registers factories that build
 * CaptureRepository and CaptureService around the given Context.
 */
package io.unico.sdk.capture

import android.content.Context

import com.privora.acessobio_android.onboarding.ComponentInitializer

/**
 * Registers the factories of the capture components.
 */
internal object CaptureComponents {

    @JvmStatic
    fun createInitializer(context: Context): CaptureInitializer = ComponentInitializer(context, 2)

    @JvmStatic
    fun init(context: Context) {
        registerDelegates(context)
    }

    private fun registerDelegates(context: Context) {
        // Each factory lambda captures the context passed to init, so every object it builds wraps
        // that same Context in a new ContextHolder.
        DependencyRegistry.register(
            CaptureRepository::class,
        ) { CaptureRepository(ContextHolder(context)) }

        DependencyRegistry.register(
            CaptureService::class,
        ) { CaptureService(ContextHolder(context)) }
    }

}
