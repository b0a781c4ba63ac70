/*
 * Combines mini-app data and super-app data; neither part may be null.
 */
package tech.pritafen.eitri.android.service.model

data class GetConfigsDTO(
  val miniAppData: MiniAppDataDTO,
  val superAppData: SuperAppDataDTO
)
