/*
 * Decides whether the CEA Pay purchase dialog, product-page banner and home dialog may be shown.
 * Each check requires the remote config stimulus to be enabled and a per-surface last-shown time
 * in SessionManager to be older than the configured delay. The stimulus JSON and the delay are
 * read lazily, once per FactoryImpl, so that instance never sees later remote config changes. The
 * purchase and home checks write the current time themselves when they return true, so asking
 * counts as showing. The PDP banner check only reads its time, which onCeaPayBannerClosed sets.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.util.SessionManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CeaPayTimeControl {
    interface Factory {
        fun canShowCeaPayDialogOnPurchase(status: CeaPayUserStatus): Boolean
        fun canShowCeaPayPdpBanner(status: CeaPayUserStatus): Boolean
        fun isShowCeaPayDialogOnHome(status: CeaPayUserStatus): Boolean
        fun onCeaPayBannerClosed()
    }

    class FactoryImpl(
        private val remoteConfig: FirebaseRemoteConfigProvider,
        private val sessionManager: SessionManager,
    ) : Factory {

        companion object {
            private const val DEFAULT_HOURS_TO_SHOW_CEA_PAY_DIALOG = 24
        }

        // Parsed from the JSON stored under the "ceaPayStimulus" remote config key
        private val ceaPayStimulus: CeaPayStimulus? by lazy {
            val type = object : TypeToken<CeaPayStimulus>() {}.type
            Gson().fromJson<CeaPayStimulus>(remoteConfig.getString("ceaPayStimulus"), type)
        }

        /**
         * Falls back to 24 when the stimulus, its settings or the delay is null.
         */
        private val hoursToShowNext: Int by lazy {
            ceaPayStimulus?.settings?.bannerControlDelayTime
                ?: DEFAULT_HOURS_TO_SHOW_CEA_PAY_DIALOG
        }

        /**
         * Returns true when the stored time is negative, or when more than hoursToShowNext whole
         * hours have passed. toHours truncates, so with a 24-hour delay, 24h59m gives 24, which is
         * not more than 24, and returns false, while 25h returns true.
         */
        private fun hasPassedMoreHoursThan(longValue: Long): Boolean {
            val currentTime = Calendar.getInstance().timeInMillis
            val lastShown = longValue
            val diffInMillis = currentTime - lastShown
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            return lastShown < 0L || diffInHours > hoursToShowNext
        }

        /**
         * A null or disabled stimulus returns false. On true, the time is stamped, so a second
         * call within the delay returns false.
         */
        override fun canShowCeaPayDialogOnPurchase(status: CeaPayUserStatus): Boolean {
            val lastShownTimeInMillis =
                sessionManager.ceaPayPurchaseModalLastShown
            val currentTime = Calendar.getInstance().timeInMillis
            return if (
                ceaPayStimulus?.enable == true && hasPassedMoreHoursThan(lastShownTimeInMillis)
            ) {
                sessionManager.setCeaPayPurchaseModalLastShown(currentTime)
                true
            } else {
                return false
            }
        }

        /**
         * The delay here starts when onCeaPayBannerClosed runs, not when the banner is displayed.
         */
        override fun canShowCeaPayPdpBanner(status: CeaPayUserStatus): Boolean {
            val lastShownTimeInMillis =
                sessionManager.ceaPayPdpBannerLastShown
            return ceaPayStimulus?.enable == true &&
                hasPassedMoreHoursThan(lastShownTimeInMillis)
        }

        /**
         * Only AcquisitionPreApproved users pass. The time is written only when all three
         * conditions hold, so a failed check leaves the previous delay running.
         */
        override fun isShowCeaPayDialogOnHome(status: CeaPayUserStatus): Boolean {
            val lastShownTimeInMillis =
                sessionManager.ceaPayHomeModalLastShown
            val currentTime = Calendar.getInstance().timeInMillis
            if (
                ceaPayStimulus?.enable == true &&
                hasPassedMoreHoursThan(lastShownTimeInMillis) &&
                status is AcquisitionPreApproved
            ) {
                sessionManager.setCeaPayHomeModalLastShown(currentTime)
                return true
            }
            return false
        }

        override fun onCeaPayBannerClosed() {
            val currentTime = Calendar.getInstance().timeInMillis
            sessionManager.setCeaPayPdpBannerLastShown(currentTime)
        }
    }
}
