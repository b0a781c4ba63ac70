/*
 * Holds one review opinion that Gson reads from JSON, with each property bound to the snake_case
 * key named in its SerializedName annotation.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion

import com.google.gson.annotations.SerializedName

/**
 * Only photos is nullable and defaults to null, so an opinion can have no photos; every other
 * property is declared non-null.
 */
data class OpinionDTO(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_recommend")
    val isRecommend: Boolean,
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("photos")
    val photos: List<PhotoDTO>? = null,
    @SerializedName("rate")
    val rate: Float,
    @SerializedName("unlike_count")
    val unlikeCount: Int,
    @SerializedName("username")
    val username: String
)
