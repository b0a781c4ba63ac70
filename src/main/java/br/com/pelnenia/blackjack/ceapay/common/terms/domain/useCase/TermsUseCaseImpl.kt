/*
 * Implements the use case by delegating to TermsRepository. A request passes from the use case to
 * the repository, then to the remote data source and then to the Retrofit API.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.repository.TermsRepository

import kotlinx.coroutines.flow.Flow

class TermsUseCaseImpl(
    private val repository: TermsRepository
) : TermsUseCase {
    override suspend fun getTerms(id: String): Flow<CommonTermModel> = repository.getTerms(id)
}
