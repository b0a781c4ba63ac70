package com.cysario.appcea.util.tracking.inappmessage

import com.google.firebase.analytics.FirebaseAnalytics

/** Encapsulates the analytics side-effects of the in-app message. */
class InAppMessageTracking(
    private val analytics: FirebaseAnalytics
) {
    /**
     * The constant is sent as the event name, with no parameters.
     */
    fun trackOrganicStart() {
        analytics.logEvent(PARAM_ORGANIC_START, null)
    }

    companion object {
        private const val PARAM_ORGANIC_START = "organicStart"
    }
}
