/*
 * Describes one mission form field; every property except id may be null, including its list of
 * choices.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class Campos(
    val id: Int,
    val titulo: String?,
    val tipo: String?,
    val valor: String?,
    val tamanhoMaximo: Int?,
    val indicadorObrigatoriedade: String?,
    val itens: List<CamposItens>?
)
