/*
 * Declares each onboarding call, and every one returns a flow. The calls are token validation,
 * three numbered steps, express and first-access submissions, a CPF-based verification and polling
 * a proposal. The interface uses presentation types (FirstAccessData, PollingResult) as well as
 * domain models.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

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
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PollingResult

import kotlinx.coroutines.flow.Flow

interface OnBoardingUseCase {
    fun validateToken(token: OnboardingToken): Flow<OnboardingToken>
    fun sendStepOne(data: StepOnePostEntity): Flow<StepResponseEntity>
    fun sendStepTwo(data: StepTwoPostEntity): Flow<SimpleStepResponseEntity>
    /**
     * The third step has its own request and response types, while step two answers with the
     * simpler SimpleStepResponseEntity.
     */
    fun sendStepThird(data: StepThirdPostEntity): Flow<StepThirdResponseEntity>
    fun sendExpressData(userInfo: ExpressOnboardingEntity): Flow<Unit>
    fun sendFirstAccessData(data: FirstAccessData): Flow<Unit>
    fun checkIfUserIsVTEX(userCPF: String): Flow<VerificationModel>
    /**
     * Each emission pairs an optional PollingResult with a pair of optional Ints, and any of the
     * three may be null.
     */
    fun poolForId(proposalID: String): Flow<Pair<PollingResult?, Pair<Int?, Int?>>>
}
