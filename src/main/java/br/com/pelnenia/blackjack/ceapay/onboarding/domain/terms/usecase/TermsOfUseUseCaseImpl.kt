/*
 * Forwards both terms requests directly to TermsOfUseRepository and returns the repository's own
 * flows. Collection, threading and errors therefore follow the repository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.repository.TermsOfUseRepository

import kotlinx.coroutines.flow.Flow

internal class TermsOfUseUseCaseImpl(
    private val termsRepository: TermsOfUseRepository
) : TermsOfUseUseCase {
    /**
     * The id is passed on unchanged, and an empty or unknown id is not checked here.
     */
    override fun fetchTerms(id: String): Flow<TermModel> = termsRepository.fetchTerms(id)

    override fun fetchPrivacyPolices(): Flow<TermModel> = termsRepository.fetchPrivacyPolices()
}
