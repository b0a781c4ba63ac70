/*
 * Gson model mapping the JSON keys scoreType, scoreDate and quantityPoints to nullable fields,
 * with the date kept as an unparsed String.
 */
package com.cysario.appcea.domian.model.gamification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastPoint(

    @Expose
    @SerializedName("scoreType")
    val pointType: String? = null,

    @Expose
    @SerializedName("scoreDate")
    val pointDate: String? = null,

    @Expose
    @SerializedName("quantityPoints")
    val quantityPoint: Int? = null,
)
