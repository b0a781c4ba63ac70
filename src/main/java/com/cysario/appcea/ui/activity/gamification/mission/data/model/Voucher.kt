/*
 * Holds a voucher's display texts, an optional code, and image or action data; it is Serializable,
 * so it can travel in a Bundle or Intent extra.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink

import java.io.Serializable

data class Voucher(
    val description: String = "",
    val descriptionAchievement: String = "",
    val title: String = "",
    val code: String? = null,

    var actionButton: String? = null,
    var imageId: String? = null,
    var images: BadgeIconLink? = null,

) : Serializable
