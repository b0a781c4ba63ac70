/*
 * Converts images between the legacy view model and the parcelable DTO. The id is widened to Long
 * one way and narrowed back to Int the other way.
 */
@file:JvmName("ImageDTOKt")

package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.ImagenViewModel

fun ImagenViewModel.toDto(): ImageDTO {
    return ImageDTO(
        imageId = imageId.toLong(),
        imageUrl = imageUrl,
    )
}

fun ImageDTO.toLegacyImageModel(): ImagenViewModel {
    return ImagenViewModel(
        imageId.toInt(),
        imageUrl,
    )
}
