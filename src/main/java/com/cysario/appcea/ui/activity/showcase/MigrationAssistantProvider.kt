/*
 * Resolves a MigrationAssistant from the Koin scope of the given ComponentCallbacks owner, passing
 * the optional qualifier and parameter factory through.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.ComponentCallbacks
import com.cysario.appcea.eitri.migration.MigrationAssistant
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class MigrationAssistantProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MigrationAssistant> {
    /**
     * Each call performs a fresh lookup, and Koin throws if no matching definition exists in that
     * scope.
     */
    override operator fun invoke(): MigrationAssistant =
        callbacks.getKoinScope().get<MigrationAssistant>(qualifier, parameters)
}
