/*
 * Contract for checking a referral code, which emits a ReferralValidationResponse for it through a
 * flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.ReferralValidationResponse

import kotlinx.coroutines.flow.Flow

interface ReferralsUseCase {
    fun checkReferralCode(code: String): Flow<ReferralValidationResponse>
}
