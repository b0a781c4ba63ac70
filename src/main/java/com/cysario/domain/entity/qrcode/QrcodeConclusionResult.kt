/*
 * Carries a conclusion's nullable image id, title and description; only description can be
 * reassigned.
 */
package com.cysario.domain.entity.qrcode

import java.io.Serializable

data class QrcodeConclusionResult(
    val imageID: String?,
    val title: String?,
    var description: String?
) : Serializable
