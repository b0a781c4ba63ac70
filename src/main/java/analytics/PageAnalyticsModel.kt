/*
 * Page details for an event, all optional and null by default.
 */
package analytics

data class PageAnalyticsModel(
    val referrer: String? = null,
    val title: String? = null,
    val url: String? = null
)
