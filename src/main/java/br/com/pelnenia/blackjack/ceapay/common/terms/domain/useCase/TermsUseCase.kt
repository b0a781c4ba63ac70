/*
 * Declares the use-case entry point for fetching one term by id as a Flow.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel

import kotlinx.coroutines.flow.Flow

interface TermsUseCase {
    suspend fun getTerms(id: String): Flow<CommonTermModel>
}
