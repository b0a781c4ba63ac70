/*
 * Holds the string identifiers for the home page and two landing pages.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

object LandingPages {
    const val HOME = "home"
    const val LANDING_CEA_E_VC = "lpceaevc"
    const val LANDING_CEA_PAY = "lpbj"
}
