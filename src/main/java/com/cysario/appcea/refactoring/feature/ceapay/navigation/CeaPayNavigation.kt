/*
 * Sealed navigation destinations, with a single data-less object case declared here.
 */
package com.cysario.appcea.refactoring.feature.ceapay.navigation

sealed class CeaPayNavigation {
    object InternalApp : CeaPayNavigation()
}
