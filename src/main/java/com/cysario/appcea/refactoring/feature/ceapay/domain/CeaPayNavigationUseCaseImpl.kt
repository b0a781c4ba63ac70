/*
 * Returns InternalApp on every call; the class keeps no state or dependencies.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.navigation.CeaPayNavigation

class CeaPayNavigationUseCaseImpl() : CeaPayNavigationUseCase {

    override operator fun invoke(): CeaPayNavigation =
        CeaPayNavigation.InternalApp
}
