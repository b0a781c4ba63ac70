/*
 * Groups an environment name with three API strings: share, config and analytics.
 */
package tech.pritafen.eitri.android.service.model

data class EnvironmentModel(
    val envName: String,
    val shareApi: String,
    val configApi: String,
    val analyticsApi: String
)
