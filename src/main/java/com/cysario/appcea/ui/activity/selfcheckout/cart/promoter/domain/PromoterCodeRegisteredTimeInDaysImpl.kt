/*
 * Computes the promoter code's age in days by passing the current time in milliseconds and the
 * session's stored registration time to DateUtil.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain

import br.com.pelnenia.core.util.DateUtil

import com.cysario.appcea.util.SessionManager

class PromoterCodeRegisteredTimeInDaysImpl(val sessionManager: SessionManager) :
    PromoterCodeRegisterTimeInDays {
    override suspend fun invoke(): Int {
        return DateUtil.daysBetweenTimeInteger(
            DateUtil.getNowTimeInMillis(),
            sessionManager.promoterCodeRegisterTime.toLong()
        )
    }
}
