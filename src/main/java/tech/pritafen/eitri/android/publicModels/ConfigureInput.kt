/*
 * Carries setup values where an Android context, version and environment key are required, while
 * pinning config defaults to null, debug mode off and prefetch on.
 */
package tech.pritafen.eitri.android.publicModels

import android.content.Context

data class ConfigureInput(
    val context: Context,
    val version: String,
    val environmentKey: String,
    @Deprecated("It no longer works and will be removed in the next major version.")
    val sandbox: Boolean = false,
    val certificatePinningConfig: CertificatePinningConfig? = null,
    val debugMode: Boolean = false,
    val prefetchResources: Boolean = true
)
