/*
 * Describes one banner entry as Gson maps it from snake_case keys such as link_type and
 * support_url. It carries an optional Counter for entries with a countdown.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("text") val text: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("link_type") val linkType: String,
    @SerializedName("link") val link: String,
    @SerializedName("support_url") val supportUrl: String,
    @SerializedName("image") val image: String,
    @SerializedName("counter") val counter: Counter?
)
