/*
 * Pairs a nullable session key with a nullable mission id.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

data class DadosConsulta(val chaveSessao: String?, val idMissao: Int?)
