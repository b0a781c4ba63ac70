/*
 * Parcelable holder for an optional utm string, null by default.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentDTO(
    val utm: String? = null
): Parcelable
