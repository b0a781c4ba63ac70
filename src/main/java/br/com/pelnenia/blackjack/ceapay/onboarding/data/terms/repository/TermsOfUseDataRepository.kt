/*
 * Implements the domain TermsOfUseRepository by forwarding each call unchanged to
 * TermsOfUseRemoteDataSource, with no caching or mapping, so the domain layer receives the remote
 * Flows as they are.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote.TermsOfUseRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.repository.TermsOfUseRepository
import kotlinx.coroutines.flow.Flow

class TermsOfUseDataRepository(
    private val termsOfUseRemoteDataSource: TermsOfUseRemoteDataSource
) : TermsOfUseRepository {

    override fun fetchPrivacyPolices(): Flow<TermModel> =
        termsOfUseRemoteDataSource.fetchPrivacyPolices()

    /**
     * Takes id as a String, although TermModel.id is Int?.
     */
    override fun fetchTerms(id: String): Flow<TermModel> =
        termsOfUseRemoteDataSource.fetchTerms(id)
}
