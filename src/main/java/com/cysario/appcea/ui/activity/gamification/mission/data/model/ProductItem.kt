/*
 * Holds one selectable product option: label, value, images, mask and body part id, with selected
 * starting false.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink
import java.io.Serializable

/**
 * bodyPartId has no default, so every construction must pass it, even as null.
 */
@StabilityInferred(parameters = 0)
data class ProductItem(
    var label: String? = null,
    var value: String? = null,
    var images: BadgeIconLink? = null,
    var selected: Boolean = false,
    var mask: String? = null,
    var bodyPartId: Int?
) : Serializable
