/*
 * Maps a store's review summary from JSON through Gson. Rate, opinion counts, store rate and
 * overall rate arrive as nested objects, while questionsCount is a bare number.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

/**
 * Prefetched opinions and questions are kept as raw strings and are never parsed into objects.
 */
data class ReviewsStore (
    @SerializedName("rate") val rate: Rate,
    @SerializedName("opinions_count") val opinionsCount: OpinionsCount,
    @SerializedName("questions_count") val questionsCount: Int,
    @SerializedName("store_rate") val store_rate: StoreRate,
    @SerializedName("overall_opinions_rate") val overallOpinionsRate: OverallOpinionsRate,
    @SerializedName("store_name") val storeName: String,
    @SerializedName("prefetched_opinions") val prefetchedOpinions: String,
    @SerializedName("prefetched_questions") val prefetchedQuestions: String,
    @SerializedName("items") val items: List<String>
)
