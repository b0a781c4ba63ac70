package tech.pritafen.eitri.android.service.model

/**
 * Holds only cid, which is non-null even though extras itself is optional.
 */
internal data class EitriAppExtrasDTO(
    val cid: String,
)
