/*
 * Hands referral code checks to ReferralsRepository and returns its flow as is. Any check on the
 * code's format or emptiness is left to the repository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.ReferralValidationResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.ReferralsRepository

import kotlinx.coroutines.flow.Flow

internal class ReferralsUseCaseImpl(
    private val repository: ReferralsRepository
) : ReferralsUseCase {

    override fun checkReferralCode(code: String): Flow<ReferralValidationResponse> {
        return repository.checkReferralCode(code)
    }
}
