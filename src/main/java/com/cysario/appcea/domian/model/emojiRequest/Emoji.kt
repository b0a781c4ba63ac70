/*
 * Describes one badge: its icons, texts and code. Only images and cdBadge have defaults.
 * Serializing it also serializes BadgeIconLink.
 */
package com.cysario.appcea.domian.model.emojiRequest

import java.io.Serializable

data class Emoji(
    val idImage: String?,
    val images: BadgeIconLink? = null,
    val nameEmoji: String?,
    val descriptionAchievement: String?,
    val dateAchievement: String?,
    val typeEmoji: String?,
    val ownPercentage: String?,
    val idImageConclusion: String?,
    val textConclusion: String?,
    val cdBadge: Int? = null,
) : Serializable
