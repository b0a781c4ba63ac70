/*
 * Holds a mission's cover content; each of its three values may be null.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class Capa(
    val idImagem: String?,
    val titulo: String?,
    val descricao: String?
)
