package com.cysario.appcea.data.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//moshi converting to Api error specification

@JsonClass(generateAdapter = true)
open class ApiError(
    @Json(name = "status")
    open val status: Int? = null,
    @Json(name = "error")
    open val error: String? = null,
    @Json(name = "message")
    open val errorMessage: String? = null
)
