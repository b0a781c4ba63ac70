/*
 * Exposes the onboarding network calls as Flows: each method hands one suspend call on an injected
 * API to the call helper inherited from BaseDataSource and returns the Flow that helper yields.
 * Every method but the VTEX check goes through api, and the check alone goes through vtexApiV2.
 * The methods keep no state of their own, so they can be called in any order.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote.VtexAPI
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.ExpressOnboardingEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.OnboardingToken
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.SimpleStepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepOnePostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepTwoPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.VerificationModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import kotlinx.coroutines.flow.Flow

class OnBoardingRemoteDataSource(private val api: OnBoardingAPI, private val vtexApiV2: VtexAPI) :
    BaseDataSource() {

    /**
     * This is the only call routed to vtexApiV2, and userCPF is passed on unchanged.
     */
    fun checkIfUserIsVTEX(userCPF: String): Flow<VerificationModel> = call {
        vtexApiV2.checkIfUserIsVTEX(userCPF)
    }

    /**
     * Forwards to api.poolFor, whose name differs from this method's name.
     */
    fun poolForId(id: String): Flow<StepResponseEntity> = call {
        api.poolFor(id)
    }

    /**
     * A Flow<Unit> carries only completion or failure, not response data.
     */
    fun sendExpressData(userInfo: ExpressOnboardingEntity): Flow<Unit> = call { api.sendExpressData(userInfo) }

    fun sendFirstAccessData(data: FirstAccessData): Flow<Unit> = call { api.sendFirstAccessData(data) }

    fun sendStepOne(data: StepOnePostEntity): Flow<StepResponseEntity> = call {
        api.sendStepOne(data)
    }

    /**
     * Step three returns its own StepThirdResponseEntity, unlike step one's StepResponseEntity and
     * step two's SimpleStepResponseEntity.
     */
    fun sendStepThird(data: StepThirdPostEntity): Flow<StepThirdResponseEntity> = call {
        api.sendStepThird(data)
    }

    fun sendStepTwo(data: StepTwoPostEntity): Flow<SimpleStepResponseEntity> = call {
        api.sendStepTwo(data)
    }

    fun validateToken(token: OnboardingToken): Flow<OnboardingToken> = call {
        api.validateToken(token)
    }
}
