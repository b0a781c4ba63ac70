/*
 * Wraps ReferralsAPI.checkReferralCode in the call helper from BaseDataSource, so callers get a
 * Flow of the validation response instead of a suspend call, with the code string passed through
 * unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.ReferralValidationResponse
import kotlinx.coroutines.flow.Flow

class ReferralsRemoteDataSource(val api: ReferralsAPI) : BaseDataSource() {

    fun checkReferralCode(code: String): Flow<ReferralValidationResponse> = call {
        api.checkReferralCode(code)
    }
}
