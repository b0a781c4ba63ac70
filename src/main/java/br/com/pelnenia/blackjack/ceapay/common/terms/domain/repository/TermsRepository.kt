/*
 * Declares the domain contract for fetching one term by id as a Flow of CommonTermModel.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.domain.repository

import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel

import kotlinx.coroutines.flow.Flow

interface TermsRepository {
    suspend fun getTerms(id: String): Flow<CommonTermModel>
}
