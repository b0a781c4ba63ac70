/*
 * Holds optional mission display data: title, description, image id, BadgeIconLink images and a
 * badge code, all mutable and null by default.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink
import java.io.Serializable

/**
 * Java serialization fails at runtime if a non-null BadgeIconLink here is not itself Serializable.
 */
@StabilityInferred(parameters = 0)
data class MissionAux(
    var title: String? = null,
    var description: String? = null,
    var imageId: String? = null,
    var images: BadgeIconLink? = null,
    var cdBadge: Int? = null
) : Serializable
