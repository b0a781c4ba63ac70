package com.cysario.appcea.pushNotification.marketingCloud

import android.content.Context
import com.cysario.appcea.pushNotification.HandlePushNotificationUseCase
import com.cysario.appcea.util.SessionManager
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig

/**
 * The app's side of the marketing-cloud SDK: starts it with the app's notification builder, and
 * hands it the contact key, the push token and the running app version.
 */
class MarketingCloudUtil(
    private val context: Context,
    private val handlePushNotificationUseCase: HandlePushNotificationUseCase,
    private val sessionManager: SessionManager
) {

    fun initMarketingCloudSdk(onInitialized: (InitializationStatus) -> Unit) {
        val pushConfig = MarketingCloudConfig.builder()
            .setNotificationCustomizationOptions(
                NotificationCustomizationOptions.create { _, notificationMessage ->
                    handlePushNotificationUseCase.getSalesforceNotification(notificationMessage)
                }
            )
            .build(context)
        SFMCSdk.configure(context, SFMCSdkModuleConfig.build { pushModuleConfig = pushConfig }) { status ->
            onInitialized(status)
        }
    }

    fun setContactKey(contactKey: String) {
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileId(contactKey) }
    }

    fun setPushToken(token: String) {
        SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.setPushToken(token) } }
    }

    /** Sends the running version under the given attribute and keeps it as the last one sent. */
    fun sendAppVersion(attributeKey: String) {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            .orEmpty().split("-").first()
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileAttribute(attributeKey, versionName) }
        sessionManager.setAppVersionForMC(versionName)
    }
}
