/*
 * Wraps the repository's pre-sales stream in a cold flow of DataResult states: first Loading, then
 * one Success for each repository value. An IOException or HttpException thrown by the repository
 * call or its stream becomes a single Error emission that ends the flow. Nothing runs until the
 * returned flow is collected.
 */
package com.cysario.appcea.refactoring.feature.presales.domain.usecase.implementation

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.refactoring.feature.presales.data.repository.implementation.PreSalesRepositoryImpl
import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import com.cysario.appcea.refactoring.feature.presales.domain.usecase.abstraction.PreSaleResultUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class PreSaleResultUseCaseImpl(
    private val preSalesRepository: PreSalesRepositoryImpl
) : PreSaleResultUseCase {

    override fun invoke(
        isLogged: Boolean,
        email: String?
    ): Flow<DataResult<PreSalesResult>> = flow {

        try {
            // Loading goes out before the repository is called, so the collector sees it even when
            // the call fails at once.
            emit(Loading())

            preSalesRepository.getPreSaleResult(
                isLogged,
                email
            ).collect {
                emit(Success(it))
            }

        } catch (e: IOException) {
            emit(Error(e))
        } catch (e: HttpException) {
            emit(Error(e))
        }

    }
}
