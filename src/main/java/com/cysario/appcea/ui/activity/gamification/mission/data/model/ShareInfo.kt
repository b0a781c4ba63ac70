/*
 * Immutable, Serializable share details: totalShare defaults to zero and the three text fields
 * default to null.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class ShareInfo(
    val totalShare: Int = 0,
    val titleShare: String? = null,
    val subtitleShare: String? = null,
    val urlShare: String? = null
) : Serializable
