/*
 * Describes one cart item change; Gson maps it to the JSON keys itemId, quantity and attachments,
 * and attachments may be null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.google.gson.annotations.SerializedName

data class UpdateCartDTO(
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("attachments")
    val attachments: AttachmentDTO?
)
