/*
 * Environment setup result: application and environment are required, while theme and apps default
 * to null.
 */
package tech.pritafen.eitri.android.service.model

import tech.pritafen.eitri.android.models.ThemeConfig

data class ConfigureEitriEnvironmentResponse(
    val application: String,
    val environment: String,
    val theme: ThemeConfig? = null,
    val apps: List<EitriAppsFromKeyDTO>? = null
)
