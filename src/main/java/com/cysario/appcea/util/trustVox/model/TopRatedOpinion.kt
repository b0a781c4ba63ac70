/*
 * Holds one top-rated opinion read by Gson: its text, id, upvote count, kind, rate, and its list
 * of Links.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class TopRatedOpinion(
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
