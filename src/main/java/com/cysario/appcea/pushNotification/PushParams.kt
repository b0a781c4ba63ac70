/*
 * Keys that the push handler reads from a push message's data map.
 */
package com.cysario.appcea.pushNotification

object PushParams {

    const val DEEPLINK = "deeplink"
    const val PAYMENT_STATUS = "status_payment"
    const val QUERY = "query"
}
