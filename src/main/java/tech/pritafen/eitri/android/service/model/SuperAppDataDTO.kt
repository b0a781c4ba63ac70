/*
 * Bundles environment, version and safe-area inset data; platform defaults to android and insets
 * may be null.
 */
package tech.pritafen.eitri.android.service.model

import tech.pritafen.eitri.android.models.SafeAreaInsets

data class SuperAppDataDTO(
    val env: String,
    val safeAreaInsets: SafeAreaInsets?,
    val platform: String = "android",
    val eitriVersion: String,
    val version: String
)
