package tech.pritafen.eitri.android.service.model

/**
 * Pairs a workspace id with its state, which is never null.
 */
internal data class EitriAppWorkspaceResponseDTO(
    val id: String,
    val state: EitriAppStateDTO,
)
