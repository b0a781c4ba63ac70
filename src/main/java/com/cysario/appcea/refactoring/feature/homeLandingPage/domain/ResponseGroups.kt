/*
 * Gson model of a grouped response: an optional title and pre-sale flag, a status result, and the
 * raw list of sections.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import com.google.gson.annotations.SerializedName

data class ResponseGroups(
  @SerializedName("title") val title: String?,
  @SerializedName("pre_sale") val isPreSale: Boolean?,
  @SerializedName("response") val response: ResponseResult,
  @SerializedName("sections") val sections: List<SectionsMapper>
)
