/*
 * Holds the paging details of a list response (current page, total item count and last page), read
 * from JSON by Moshi.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PageableData(
    @Json(name = "page")
    val page: Int,

    @Json(name = "totalItems")
    val totalItems: Int,

    @Json(name = "maxPage")
    val maxPage: Int,
)
