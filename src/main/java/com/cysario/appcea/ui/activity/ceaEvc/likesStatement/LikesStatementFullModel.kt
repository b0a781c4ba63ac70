/*
 * Gson root of the likes response, whose statements array maps to the statement list.
 */
package com.cysario.appcea.ui.activity.ceaEvc.likesStatement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LikesStatementFullModel(

    @SerializedName("statements")
    @Expose
    val statement: List<Likes>
)
