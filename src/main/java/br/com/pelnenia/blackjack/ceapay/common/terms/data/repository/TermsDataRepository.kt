/*
 * Implements the domain repository by passing the id straight to the remote data source and
 * returning its Flow unchanged. It adds no caching, mapping or error handling of its own.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.data.repository

import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel
import br.com.pelnenia.blackjack.ceapay.common.terms.data.remote.TermsRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.repository.TermsRepository

import kotlinx.coroutines.flow.Flow

class TermsDataRepository(
    private val dataSource: TermsRemoteDataSource
) : TermsRepository {
    override suspend fun getTerms(id: String): Flow<CommonTermModel> = dataSource.getTerms(id)
}
