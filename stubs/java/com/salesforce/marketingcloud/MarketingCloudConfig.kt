// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): the push module's config, only the notification options the app sets.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val context: Context,
    val notificationCustomizationOptions: NotificationCustomizationOptions?
) {
    class Builder {
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null

        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions): Builder = apply {
            notificationCustomizationOptions = options
        }

        fun build(context: Context): MarketingCloudConfig =
            MarketingCloudConfig(context.applicationContext, notificationCustomizationOptions)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
