/*
 * Pairs a required integer status with a nullable mensagem and a nullable retorno.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class SearchMissionDetail(
    val status: Int,
    val mensagem: String?,
    val retorno: Retorno?
)
