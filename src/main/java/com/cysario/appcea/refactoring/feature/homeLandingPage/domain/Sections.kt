/*
 * Gson model of one section as received, with its type, title and non-null item list.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import com.google.gson.annotations.SerializedName

data class Sections(
  @SerializedName("type") val type: String,
  @SerializedName("title") val title: String,
  @SerializedName("items") val items: List<Item>
)
