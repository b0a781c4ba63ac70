/*
 * Pairs a promoter code, empty by default, with an optional image URL.
 */
package com.cysario.appcea.domian.model.minhacea

data class ItemPromoterRatingUiModel(
    val codePromoter: String = "",
    val imageUrlPromoter: String? = null,
)
