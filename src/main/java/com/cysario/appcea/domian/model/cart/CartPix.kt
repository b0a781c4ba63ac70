/*
 * Gson-mapped payment data for a cart payment, carrying the code, a Base64 QR image and expiry
 * fields; Serializable so it can travel between screens.
 */
package com.cysario.appcea.domian.model.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class CartPix(
    @SerializedName("code")
    val code: String,
    @SerializedName("qrCodeBase64Image")
    val qrCodeBase64Image: String,
    @SerializedName("expiresSeconds")
    val expiresSeconds: Int,
    @SerializedName("expiresAt")
    val expiresAt: String? = null,
    @SerializedName("expirationTime")
    val expirationTime: String? = null,
    @SerializedName("paymentId")
    val paymentId: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    var date: Date? = null,
) : Serializable
