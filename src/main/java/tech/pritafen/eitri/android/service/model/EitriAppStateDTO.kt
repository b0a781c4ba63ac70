package tech.pritafen.eitri.android.service.model

/**
 * permission is typed Any, so callers must cast it before reading it.
 */
internal data class EitriAppStateDTO(
    val permission: Any,
    val miniAppBootstrapUrl: String,
    val slug: String,
    val initializationParams: String,
    val extras: EitriAppExtrasDTO?,
)
