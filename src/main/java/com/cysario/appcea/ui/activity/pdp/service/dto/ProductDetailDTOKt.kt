/*
 * Rebuilds the domain ProductDetail from ProductDetailDTO, passing nested seller, dimensions,
 * items, specifications, attachments and buy-the-look data to their converters.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.ProductDetail

fun ProductDetailDTO.toLegacyProductDetail(): ProductDetail {
    val productDetail = ProductDetail()
    productDetail.id = id
    productDetail.name = name
    productDetail.description = description
    productDetail.measureGuide = measureGuide
    // Only buyTheLookV3 is converted; buyTheLook is assigned as is.
    productDetail.buyTheLookV3 = buyTheLookV3?.toLegacyBuyLook()
    productDetail.buyTheLook = buyTheLook
    productDetail.dimensions = dimensions?.map { it.toLegacyDimension() }
    // items is mapped without a null check, while the other lists stay null when absent.
    productDetail.items = items.map { it.toLegacyItem() }
    productDetail.categories = categories
    productDetail.brand = brand
    productDetail.seller = seller?.toLegacySellerModel()
    // The DTO's trocaFacil is stored in isTrocaFacil.
    productDetail.isTrocaFacil = trocaFacil
    productDetail.specifications = specifications?.map { it.toLegacySpecification() }
    productDetail.link = link
    // attachments converts as a whole, not per element.
    productDetail.attachments = attachments?.toLegacyAttachment()
    productDetail.productType = productType

    return productDetail
}
