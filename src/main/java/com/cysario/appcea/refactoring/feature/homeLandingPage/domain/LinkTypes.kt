/*
 * Collects the string values that name link kinds as compile-time constants in a companion object,
 * grouped by blank lines.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

class LinkTypes {
    companion object {
        const val DEEPLINK = "deeplink"
        const val SHOWCASE = "showcase"
        const val LANDING_PAGE = "landingPage"
        const val WEBVIEW = "webview"
        const val EXTERNAL_LINK = "externalLink"

        /**
         * The value is "pdp", not the constant's name, so comparisons should use the constant.
         */
        const val PRODUCT = "pdp"
        const val CARD = "card"

        const val NO_ACTION = "noAction"

        const val CUSTOM = "custom"
        const val CEAEVC = "ceaevc"
        const val WEBVIEW_LIVE = "webviewLive"

        const val CEAEVC_OPTIN = "ceaevc_optin"
        const val CEAEVC_RULE = "ceaevc_rule"
        const val CEAEVC_FAQ = "ceaevc_faq"
    }
}
