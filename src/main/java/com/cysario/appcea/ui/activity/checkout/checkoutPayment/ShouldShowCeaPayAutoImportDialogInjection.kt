/*
 * Supplies ShouldShowCeaPayAutoImportDialog by asking Koin each time it is called, which puts off
 * resolution until the caller needs it; the qualifier and parameters given here are forwarded to
 * every lookup.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.refactoring.feature.ceapay.domain.ShouldShowCeaPayAutoImportDialog

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in covers the use of Koin's internal API; if no definition is found, the Koin lookup
 * throws.
 */
class ShouldShowCeaPayAutoImportDialogInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ShouldShowCeaPayAutoImportDialog {

    // Resolves from the component's own scope when it has one, else from the root scope
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ShouldShowCeaPayAutoImportDialog =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            ShouldShowCeaPayAutoImportDialog::class,
            qualifier,
            parameters,
        )
}
