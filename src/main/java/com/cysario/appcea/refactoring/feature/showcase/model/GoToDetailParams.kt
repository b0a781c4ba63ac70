/*
 * Parameters for opening a product detail, with optional extra request headers.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

data class GoToDetailParams(
    val productId: String,
    val requestHeaders: HashMap<String, String>?,
)
