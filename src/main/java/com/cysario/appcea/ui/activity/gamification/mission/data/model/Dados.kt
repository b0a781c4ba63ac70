/*
 * Groups a mission's type, cover and fields with a DadosConsulta; any of the four may be null.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class Dados(
    val tipoMissao: String?,
    val capa: Capa?,
    val campos: List<Campos>?,
    val dadosConsulta: DadosConsulta?
)
