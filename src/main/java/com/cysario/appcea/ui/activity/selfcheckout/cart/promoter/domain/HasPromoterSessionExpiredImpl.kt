/*
 * Decides whether the promoter code kept in the session has expired, by comparing its age in days
 * against an interval read from remote config.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.IntervalToExpireMyCeaModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.refactoring.platform.extension.orZero
import com.cysario.appcea.util.SessionManager

class HasPromoterSessionExpiredImpl(
    private val remoteConfigProvider: FirebaseRemoteConfigProvider,
    private val promoterCodeRegisterTime: PromoterCodeRegisterTimeInDays,
    private val sessionManager: SessionManager
) : HasPromoterSessionExpired {
    override suspend fun invoke(): Boolean {
        val type = object : TypeToken<IntervalToExpireMyCeaModel>() {}.type
        // If parsing yields null, the elvis branch below returns false.
        val intervalToExpireMyCeaModel = Gson().fromJson<IntervalToExpireMyCeaModel>(
            remoteConfigProvider.getString("intervalToExpireMyCea"), type
        )

        // Expiration only applies when the remote config entry exists and is enabled
        intervalToExpireMyCeaModel?.takeIf { it.enable }?.let {
            val promoterCodeExpirationDays = promoterCodeRegisterTime()

            // A missing settings block or interval counts as zero days, so the comparison passes
            // whenever the age is zero or more.
            val enabledExpiredPromoterCodeInDays = it.settings?.intervalInDays.orZero()

            // Example: interval 30 with age 31 gives true, and age 29 gives false; a registration
            // time of zero or less always gives false.
            return enabledExpiredPromoterCodeInDays <= promoterCodeExpirationDays &&
                sessionManager.promoterCodeRegisterTime.toLong() > 0L
        } ?: return false
    }
}
