/*
 * Holds one negative opinion read by Gson, with the same fields as TopRatedOpinion, including the
 * opinion's list of Links.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class TopRatedNegativeOpinion(
    @SerializedName("opinion")
    val opinion: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("upvote_count")
    val upvote_count: Int,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("links")
    val links: List<Links>
)
