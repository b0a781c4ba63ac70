/*
 * Declares shipping simulation as one suspend call that takes a request and returns a Result
 * wrapping SlasDTO.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.pdp.service.dto.ShippingRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SlasDTO

interface SimulateShippingUseCase {
    suspend operator fun invoke(request: ShippingRequestDTO): Result<SlasDTO>
}
