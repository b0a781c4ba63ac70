/*
 * Loads a product's look and reports failures through the Result instead of throwing.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel

interface GetProductLookUseCase {
    suspend operator fun invoke(productId: String): Result<PdpLookUiModel>
}
