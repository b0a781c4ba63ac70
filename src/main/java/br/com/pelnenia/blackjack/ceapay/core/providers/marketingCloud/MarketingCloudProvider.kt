/*
 * Declares the contract for registering a contact key and enabling geofence messaging, the latter
 * given a PermissionHelper.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.marketingCloud

import br.com.pelnenia.blackjack.ceapay.security.permission.PermissionHelper

interface MarketingCloudProvider {
    fun registerContactKey(contactKey: String)
    fun enableGeofenceMessaging(permissionHelper: PermissionHelper)
}
