/*
 * Event payload posted by AnalyticsService; only eventName is required, and environment and
 * eitriApp are vars so the service can replace them.
 */
package analytics

data class DefaultAnalyticsModel(
    val origin: String = "eitri-machine",
    val userAgent: String? = null,
    var environment: EnvironmentAnalyticsModel = EnvironmentAnalyticsModel(),
    val page: PageAnalyticsModel = PageAnalyticsModel(),
    var eitriApp: EitriAppAnalyticsModel = EitriAppAnalyticsModel(),
    val eventName: String,
    val category: String = "app-lifecycle"
)
