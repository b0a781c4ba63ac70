/*
 * Provides the factory for CeaPay dialog UI models by resolving it from the Koin scope of a
 * component, with an optional qualifier and parameter definition forwarded unchanged to the
 * lookup.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class CeaPayDialogUiModelFactoryInject(
    private val componentCallback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CeaPayDialogUiModel.Factory> {
    /**
     * The requested type is the nested Factory, not CeaPayDialogUiModel itself, and resolution
     * happens only when invoke is called.
     */
    override fun invoke() = componentCallback.getKoinScope()
        .get<CeaPayDialogUiModel.Factory>(qualifier = qualifier, parameters = parameters)
}
