/*
 * Wraps the suspending API call in the call helper from BaseDataSource. The helper's result is a
 * Flow of the fetched term, which this class returns as is.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.data.remote

import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

import kotlinx.coroutines.flow.Flow

class TermsRemoteDataSource(private val api: TermsAPI) : BaseDataSource() {
    suspend fun getTerms(id: String): Flow<CommonTermModel> = call {
        api.getTerms(id)
    }
}
