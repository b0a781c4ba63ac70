/*
 * Image URL template and optional tap link for one highlight tag.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.highlighttag

data class HighlightTagUiModel(
    val url: String,
    val link: String?,
)
