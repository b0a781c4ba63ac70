/*
 * Supplies the CeaPay navigation target, invoked directly as a function.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.navigation.CeaPayNavigation

interface CeaPayNavigationUseCase {
    operator fun invoke(): CeaPayNavigation
}
