// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): a marketing-cloud push read from its data keys.
package com.salesforce.marketingcloud.notifications

class NotificationMessage(private val data: Map<String, String>) {
    fun title(): String? = data["title"]

    fun alert(): String = data["alert"].orEmpty()

    fun mediaUrl(): String? = data["_mediaUrl"]

    fun payload(): Map<String, String> = data
}
