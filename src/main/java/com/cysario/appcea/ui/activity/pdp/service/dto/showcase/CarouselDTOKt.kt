/*
 * Converts carousels in both directions between the domain CarouselViewModel and CarouselDTO,
 * passing each product to the product converters.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.cysario.appcea.domian.model.CarouselViewModel

fun CarouselViewModel.toDto() = CarouselDTO(
    type = this.type,
    title = this.title,
    sequence = this.sequence,
    products = this.products?.map { it.toDto() }.orEmpty()
)

fun CarouselDTO.toLegacyCarouselModel() = CarouselViewModel().also {
    it.type = this.type
    it.sequence = this.sequence
    it.title = this.title
    // Inside map, it is each product, which shadows the also receiver.
    it.products = this.products.map { it.toLegacyProductViewModel() }
}
