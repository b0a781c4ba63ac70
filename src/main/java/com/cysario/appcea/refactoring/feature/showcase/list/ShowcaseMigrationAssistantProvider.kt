/*
 * Resolves MigrationAssistant from the Koin scope of the given component every time it is invoked,
 * so this object works as a () -> MigrationAssistant factory.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.content.ComponentCallbacks

import com.cysario.appcea.eitri.migration.MigrationAssistant

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShowcaseMigrationAssistantProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MigrationAssistant {
    override fun invoke(): MigrationAssistant {
        // The lookup is not cached here, and Koin throws when no definition matches the type and
        // qualifier.
        return callbacks.getKoinScope().get(MigrationAssistant::class, qualifier, parameters)
    }
}
