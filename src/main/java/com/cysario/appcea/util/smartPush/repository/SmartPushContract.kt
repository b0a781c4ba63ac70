/*
 * Declares the smart push calls as Flowables: a push message for an optional store and user, and
 * the list of stores.
 */
package com.cysario.appcea.util.smartPush.repository

import com.cysario.appcea.util.smartPush.domains.SmartPushModel
import com.cysario.appcea.util.smartPush.domains.SmartPushStoreModel
import io.reactivex.Flowable

interface SmartPushContract {
    fun getPush(
        storeId: String?,
        user: String?
    ): Flowable<SmartPushModel>
    fun getStores(): Flowable<List<SmartPushStoreModel>>
}
