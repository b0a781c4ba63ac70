/*
 * Filter choice pairing display text with a key.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

data class ReviewFilterUiModel(
    val text: String,
    val key: String
) {
    companion object {
        fun empty() = ReviewFilterUiModel("", "")
    }

    /**
     * Data-class equality against empty(), so both fields must match.
     */
    fun isEmpty() = this == empty()

    override fun toString() = text
}
