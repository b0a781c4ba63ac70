/*
 * Adapts the suspending TermsOfUseAPI requests into Flows of TermModel by handing each one, as a
 * lambda, to call inherited from BaseDataSource; nothing is mapped here.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import kotlinx.coroutines.flow.Flow

class TermsOfUseRemoteDataSource(private val api: TermsOfUseAPI) : BaseDataSource() {

    fun fetchPrivacyPolices(): Flow<TermModel> =
        call { api.fetchPrivacyPolices() }

    fun fetchTerms(id: String): Flow<TermModel> =
        call { api.fetchTermsOfUse(id) }
}
