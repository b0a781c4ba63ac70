/*
 * Fetches product detail by id or URL, with optional extra headers, and returns the DTO in a
 * Result.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO

import java.util.HashMap

interface GetProductUseCase {
    suspend operator fun invoke(productId: String?, productUrl: String?, additionalHeaders: HashMap<String,String>?): Result<ProductDetailDTO>
}
