/*
 * Button data with four nullable fields, all null by default, and Serializable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class QuestionButton(
    var type: String? =null,
    var action: String? =null,
    var deeplink: String? =null,
    var text: String? =null
): Serializable
