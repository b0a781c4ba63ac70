package com.cysario.appcea.restruct.di

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.definition.Kind
import org.koin.core.error.NoParameterFoundException
import org.koin.core.error.DefinitionParameterException
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner

/**
 * Koin wiring: the app's own Koin, started by the manifest's KoinInitializer, builds every
 * single and factory of the graph that takes no parameters (clients, Retrofits, repositories, use cases).
 */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @Test
    fun everyDefinitionOfTheStartedGraphResolves() {
        val koin = KoinPlatformTools.defaultContext().get()
        val failures = mutableListOf<String>()
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.kind != Kind.Scoped }
            .forEach { def ->
                try {
                    koin.get<Any>(def.primaryType, def.qualifier)
                } catch (e: Throwable) {
                    if (!e.needsParameters()) failures += "$def -> ${e.rootMessage()}"
                }
            }
        failures.forEach(::println)
        assertEquals(emptyList<String>(), failures)
    }

    // Values Koin takes from the caller when a screen or WorkManager builds the object.
    private fun Throwable.needsParameters(): Boolean =
        generateSequence(this) { it.cause }.any {
            it is NoParameterFoundException || it is DefinitionParameterException ||
                CALLER_SUPPLIED.any { type -> it.message.orEmpty().contains("'$type'") }
        }

    private companion object {
        val CALLER_SUPPLIED = listOf("androidx.lifecycle.SavedStateHandle", "androidx.work.WorkerParameters")
    }

    private fun Throwable.rootMessage(): String {
        val root = generateSequence(this) { it.cause }.last()
        return "${root.javaClass.simpleName}: ${root.message}"
    }
}
