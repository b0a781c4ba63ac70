/*
 * Loads product detail through the repository and turns a response that carries a non-blank
 * message into a failure instead of data.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.detailProduct.detail.ApiErrorEnum
import com.cysario.appcea.ui.activity.pdp.repository.ProductRepository
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO

import java.util.HashMap

class GetProductUseCaseImpl constructor(
    private val productRepository: ProductRepository
): GetProductUseCase {
    override suspend operator fun invoke(productId: String?, productUrl: String?, additionalHeaders: HashMap<String,String>?): Result<ProductDetailDTO> {
        return runCatching {
            // productId and productUrl are passed on as given and may be null; the third argument
            // is always null.
            val productFetch = productRepository.getProductDetail(productId = productId, productUrl = productUrl, null, additionalHeaders = additionalHeaders)
            when {
                productFetch.message.isNullOrBlank().not() -> {
                    // A code equal to the id of UNKNOWN_ERROR raises UnknownProductException, and
                    // any other code raises GetProductException; runCatching returns either one as
                    // a failure.
                    when (productFetch.code == ApiErrorEnum.UNKNOWN_ERROR.id) {
                        true -> throw UnknownProductException(message = productFetch.message, errorFrom = APP_ERROR_FROM)
                        false -> throw GetProductException(message = productFetch.message, errorFrom = APP_ERROR_FROM)
                    }
                }
                else -> productFetch
            }
        }
    }

    companion object {
        private const val APP_ERROR_FROM = "GetProductUseCase.invoke()"
    }
}
