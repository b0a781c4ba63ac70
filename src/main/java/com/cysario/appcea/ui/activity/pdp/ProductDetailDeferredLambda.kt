/*
 * Wraps the view model's product detail fetch as a suspending call and returns its Result
 * unchanged.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import kotlinx.coroutines.CoroutineScope

internal class ProductDetailDeferredLambda(private val viewModel: PdpViewModel) {
    suspend operator fun invoke(data: CoroutineScope): Result<ProductDetailDTO> {
        return viewModel.getProductDetail()
    }
}
