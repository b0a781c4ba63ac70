/*
 * Holds a landing-page name key and a semicolon-separated string of page names.
 */
package com.cysario.appcea.ui.activity.minhacea

object MinhaCeAConstants {
    const val KEY_LANDING_PAGE_NAME = "landingPageName"
    const val LANDING_PAGES_NOT_SHOW_BANNER = "lpceaevc;lpbj"
}
