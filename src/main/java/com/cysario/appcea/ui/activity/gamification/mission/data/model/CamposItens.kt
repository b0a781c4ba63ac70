/*
 * Pairs a display label with the value kept for one field choice.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class CamposItens(
    val label:String,
    val valor:String
)
