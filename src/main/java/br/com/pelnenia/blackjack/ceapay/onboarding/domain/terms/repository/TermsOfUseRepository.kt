/*
 * Repository contract for loading the terms for an id and the privacy policies, each as a flow of
 * a data-layer TermModel.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel

import kotlinx.coroutines.flow.Flow

interface TermsOfUseRepository {
    fun fetchTerms(id: String): Flow<TermModel>
    fun fetchPrivacyPolices(): Flow<TermModel>
}
