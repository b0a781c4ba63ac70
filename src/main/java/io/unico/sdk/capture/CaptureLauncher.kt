/*
 * Starts a background load of stored preferences and hands the result to the session holder on the
 * injected dispatcher.
 */
package io.unico.sdk.capture

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

internal class CaptureLauncher(
    private val sessionHolder: SessionHolder,
    private val preferencesProvider: PreferencesRepository,
    private val dispatcher: CoroutineDispatcher
) : BackgroundTask, CoroutineScope {
    /**
     * The scope context holds only the dispatcher, with no Job attached.
     */
    override val coroutineContext: CoroutineContext get() = dispatcher

    override fun start(): Boolean {
        // Loads the preferences on the dispatcher and hands them to the session holder
        launch(dispatcher) {
            sessionHolder.update(preferencesProvider.load())
        }
        // Returns true at once; the load finishes later on the dispatcher.
        return true
    }
}
