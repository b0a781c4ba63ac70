/*
 * Maps API error kinds to string ids; only UNKNOWN_ERROR is defined.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail

enum class ApiErrorEnum(val id: String) {
    UNKNOWN_ERROR("UNKNOWN_ERROR")
}
