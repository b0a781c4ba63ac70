/*
 * Parcelable image record holding an id and an optional URL, defaulting to zero and null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDTO(
    val imageId: Long = 0,
    val imageUrl: String? = null
): Parcelable
