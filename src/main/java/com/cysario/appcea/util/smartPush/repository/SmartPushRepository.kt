/*
 * Implements SmartPushContract by passing each call straight to a SmartPushService. Retrofit
 * creates that service at construction, with the loyalty headers from a new UserController.
 */
package com.cysario.appcea.util.smartPush.repository

import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.ui.activity.gamification.base.BaseRepository

class SmartPushRepository : BaseRepository(), SmartPushContract {

    val service: SmartPushService =
        getRetrofit(UserController().getHeadersForLoyalty().toList())
            .create(SmartPushService::class.java)

    override fun getPush(
        storeId: String?,
        user: String?
    ) = service.getPush(storeId, user)

    override fun getStores() = service.getStores()
}
