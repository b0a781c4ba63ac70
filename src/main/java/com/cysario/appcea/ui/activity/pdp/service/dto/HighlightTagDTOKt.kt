/*
 * Converts highlight tags in both directions between the domain HighlightTag and HighlightTagDTO.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.HighlightTag

/**
 * The DTO's imageUrl cannot be null, so a null domain imageUrl becomes an empty string, and
 * converting back keeps that empty string.
 */
fun HighlightTag.toDto() = HighlightTagDTO(imageUrl = imageUrl.orEmpty(), link = link)

fun HighlightTagDTO.toLegacyHighlightTagModel() = HighlightTag().also {
    it.imageUrl = imageUrl
    it.link = link
}
