/*
 * Wraps one nullable dados value; it has no default, so callers must always supply it.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class Retorno(
    val dados: Dados?
)
