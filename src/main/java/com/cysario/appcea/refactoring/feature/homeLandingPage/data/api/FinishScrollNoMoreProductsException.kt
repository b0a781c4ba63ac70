/*
 * Exception with a fixed message: the list ended with no further products.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

class FinishScrollNoMoreProductsException: Exception() {
    override val message: String
        get() = "Finish List Without More Products"
}
