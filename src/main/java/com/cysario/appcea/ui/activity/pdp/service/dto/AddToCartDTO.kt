/*
 * Request body for adding an item to a cart, nested as item, delivery option and seller, with Gson
 * writing each field under its SerializedName key.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.google.gson.annotations.SerializedName

data class AddToCartDTO(
    @SerializedName("item") val item: ItemDTO,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("attachments") val attachments: AttachmentDTO?
) {
    data class ItemDTO(
        @SerializedName("deliveryOptions") val deliveryOptions: DeliveryOptionsDTO,
        @SerializedName("itemId") val itemId: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("seller") val seller: SellerDTO,
        @SerializedName("attachments") val attachments: AttachmentDTO?
    )

    data class DeliveryOptionsDTO(
        @SerializedName("sla") val sla: String
    )

    data class SellerDTO(
        @SerializedName("sellerId") val sellerId: String?,
        @SerializedName("sellerName") val sellerName: String?
    )
}
