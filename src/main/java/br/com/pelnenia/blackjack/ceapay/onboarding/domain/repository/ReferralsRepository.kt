package br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.ReferralValidationResponse
import kotlinx.coroutines.flow.Flow

/**
 * Operações com a API relativas às indicações do onboarding.
 */
interface ReferralsRepository {
    /**
     * Checks an indication code; its response type comes from the data layer.
     */
    fun checkReferralCode(code: String): Flow<ReferralValidationResponse>
}
