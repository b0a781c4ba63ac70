/*
 * Holds a single custom link key as a compile-time constant.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

object CustomLink {
    const val CEA_PAY_NOT_PRE_APPROVED = "cea_pay_not_pre_approved"
}
