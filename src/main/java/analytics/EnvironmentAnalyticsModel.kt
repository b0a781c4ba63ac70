/*
 * Version and environment details for an event; AnalyticsService fills eitriVersion, appVersion
 * and envKey, leaving others null.
 */
package analytics

data class EnvironmentAnalyticsModel(
    var eitriVersion: String? = null,
    var appVersion: String? = null,
    val eitriAppClient: String? = null,
    val eitriCommons: String? = null,
    val luminus: String? = null,
    var envKey: String? = null
)
