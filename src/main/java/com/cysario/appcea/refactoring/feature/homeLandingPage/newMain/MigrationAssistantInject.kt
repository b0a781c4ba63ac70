/*
 * Provides the MigrationAssistant by looking it up in the Koin scope belonging to the given
 * component, passing along an optional qualifier and an optional parameter definition.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.eitri.migration.MigrationAssistant
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class MigrationAssistantInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MigrationAssistant> {
    /**
     * Every invocation repeats the scope lookup; no instance is stored in this wrapper between
     * calls.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<MigrationAssistant>(qualifier = qualifier, parameters = parameters)
}
