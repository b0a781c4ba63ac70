/*
 * Returns true only when the navigation use case resolves to the InternalApp destination, and
 * false for any other destination.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.navigation.CeaPayNavigation

class ShouldShowCeaPayAutoImportDialogImpl(
    val ceaPayNavigationUseCase: CeaPayNavigationUseCase
) : ShouldShowCeaPayAutoImportDialog {
    override suspend fun invoke(): Boolean =
        ceaPayNavigationUseCase() == CeaPayNavigation.InternalApp
}
