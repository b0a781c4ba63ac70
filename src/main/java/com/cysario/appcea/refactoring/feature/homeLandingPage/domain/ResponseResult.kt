/*
 * Gson model holding the status string that comes with a grouped response.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import com.google.gson.annotations.SerializedName

data class ResponseResult(
  @SerializedName("status") val status: String
)
