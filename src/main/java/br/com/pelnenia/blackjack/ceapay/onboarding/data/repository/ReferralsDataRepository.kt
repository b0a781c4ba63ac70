/*
 * Checks a referral code by delegating to the remote data source, which decides the result type
 * and failure behaviour.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.ReferralsRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.ReferralsRepository

class ReferralsDataRepository(
    private val dataSource: ReferralsRemoteDataSource
) : ReferralsRepository {
    override fun checkReferralCode(code: String) = dataSource.checkReferralCode(code = code)
}
