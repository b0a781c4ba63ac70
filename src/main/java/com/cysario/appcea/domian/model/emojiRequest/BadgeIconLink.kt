/*
 * Holds icon link strings for three screen densities, each defaulting to null.
 */
package com.cysario.appcea.domian.model.emojiRequest

import java.io.Serializable

data class BadgeIconLink(
    val mdpi: String? = null,
    val hdpi: String? = null,
    val xhdpi: String? = null
) : Serializable
