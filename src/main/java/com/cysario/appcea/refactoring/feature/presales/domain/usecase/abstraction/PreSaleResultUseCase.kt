/*
 * Declares the pre-sales entry point, callable like a function with login state and an optional
 * email, returning a stream of wrapped results.
 */
package com.cysario.appcea.refactoring.feature.presales.domain.usecase.abstraction

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import kotlinx.coroutines.flow.Flow

interface PreSaleResultUseCase {
    operator fun invoke(isLogged: Boolean, email: String?): Flow<DataResult<PreSalesResult>>
}
