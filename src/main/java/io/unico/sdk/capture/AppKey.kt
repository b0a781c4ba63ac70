/*
 * Holds an app id, expiry date and key, mapped by Gson from same-named JSON fields.
 */
package io.unico.sdk.capture

import com.google.gson.annotations.SerializedName

/**
 * The expiry date stays a raw string; nothing here parses or checks it.
 */
data class AppKey(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("expiryDate")
    val expiryDate: String,
    @SerializedName("key")
    val key: String
) {
}
