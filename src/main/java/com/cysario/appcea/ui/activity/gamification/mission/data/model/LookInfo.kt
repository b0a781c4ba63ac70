/*
 * Carries an optional mannequin type string, null by default, which is the kind of nullable string
 * that toMannequinRes accepts.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class LookInfo(
    val mannequinType: String? = null
) : Serializable
