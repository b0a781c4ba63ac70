/*
 * Maps one product's review summary from JSON through Gson. Each @SerializedName fixes the JSON
 * key, so a property can be renamed in Kotlin without changing the keys that are read.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

/**
 * Most keys are snake_case, but recommendationPercentage is camelCase. The counts and lists are
 * stored as received, with no checks.
 */
data class ReviewsProduct (
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("average_rate") val average_rate: Int,
    @SerializedName("total_recommends") val total_recommends: Int,
    @SerializedName("total_opinions") val total_opinions: Int,
    @SerializedName("ean") val ean : List<String>,
    @SerializedName("opinions") val opinions : List<Opinions>,
    @SerializedName("items") val items : List<Items>,
    @SerializedName("links") val links : List<Links>,
    @SerializedName("recommendationPercentage") val recommendationPercentage: Int,
        )
