/*
 * Gson model holding a nullable LastPoint read from the JSON key "lastScore".
 */
package com.cysario.appcea.domian.model.gamification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LastLike(

    @Expose
    @SerializedName("lastScore")
    val lastPoint: LastPoint? = null,
)
