/*
 * Asks the product repository for a shipping simulation and returns its response as a Result.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.pdp.repository.ProductRepository
import com.cysario.appcea.ui.activity.pdp.service.dto.ShippingRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SlasDTO

internal class SimulateShippingUseCaseImpl(
    private val productRepository: ProductRepository
) : SimulateShippingUseCase {

    override suspend fun invoke(request: ShippingRequestDTO): Result<SlasDTO> = runCatching {
        val result = productRepository.simulateShipping(request)
        // A null or empty message counts as success. Any other text becomes a
        // SimulateShippingException, which runCatching returns as a failure, as it does any
        // repository exception.
        if (!result.message.isNullOrEmpty()) {
            throw SimulateShippingException(
                result.message,
                "SimulateShippingUseCase.invoke()"
            )
        }

        result
    }
}
