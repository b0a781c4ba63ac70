/*
 * Holds description text and an optional seller name for one row.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.description

data class PdpDescriptionUiModel(
    val description: String,
    val sellerName: String?
)
