/*
 * Use-case contract that mirrors TermsOfUseRepository: terms by id and privacy policies, each
 * returned as a TermModel flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel

import kotlinx.coroutines.flow.Flow

interface TermsOfUseUseCase {
    fun fetchTerms(id: String): Flow<TermModel>
    fun fetchPrivacyPolices(): Flow<TermModel>
}
