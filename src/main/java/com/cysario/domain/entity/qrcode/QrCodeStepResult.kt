/*
 * Holds one step's order, title, description and images, with an optional link and detail lines,
 * as a Serializable value.
 */
package com.cysario.domain.entity.qrcode

import java.io.Serializable

data class QrCodeStepResult(
    val name: String,
    val order: Long,
    val title: String,
    val description: String,
    val images: QrCodeImagesResult,
    val linkText: String? = null,
    val linkType: String? = null,
    val details: List<String>? = null
) : Serializable
