/*
 * Exception whose fixed message marks the end of finite scrolling.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

class FinishScrollException: Exception() {
    override val message: String
        get() = "Finish List"
}
