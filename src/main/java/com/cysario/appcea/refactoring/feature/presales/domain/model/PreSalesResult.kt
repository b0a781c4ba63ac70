/*
 * Defines the closed set of pre-sales outcomes as singleton objects, so a when over them can be
 * exhaustive.
 */
package com.cysario.appcea.refactoring.feature.presales.domain.model

sealed class PreSalesResult {
    object Allowed : PreSalesResult()
    object NotLogged : PreSalesResult()
    object NotSubscribeInCeAeVC : PreSalesResult()
    object PreSalesError : PreSalesResult()
    object MissingRegistration : PreSalesResult()
}
