/*
 * Holds the host app's version and environment key, fixed at construction, while debug mode, safe
 * area insets, current app context and environment config stay reassignable.
 */
package tech.pritafen.eitri.android.models

import tech.pritafen.eitri.android.service.model.ConfigureEitriEnvironmentResponse

data class SuperAppContext(
    val version: String,
    val environmentKey: String,
    var debugMode: Boolean = false,
    val packageName: String = "",
    var safeAreaInsets: SafeAreaInsets? = null,
    var currentEitriAppContext: EitriAppContext? = null,
    var environmentConfig: ConfigureEitriEnvironmentResponse? = null
)
