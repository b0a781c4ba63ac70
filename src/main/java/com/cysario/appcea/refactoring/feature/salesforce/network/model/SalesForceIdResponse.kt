/*
 * Gson-mapped lookup reply: the ID becomes the contact key, and the message is only logged.
 */
package com.cysario.appcea.refactoring.feature.salesforce.network.model

import com.google.gson.annotations.SerializedName

data class SalesForceIdResponse(
    @SerializedName("salesForceID") val salesForceID: String,
    @SerializedName("message") val message: String
)
