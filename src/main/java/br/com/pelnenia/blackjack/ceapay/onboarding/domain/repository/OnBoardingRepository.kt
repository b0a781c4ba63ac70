/*
 * Declares the onboarding API calls, each returning its result as a Flow: a CPF lookup, three
 * numbered step submissions, an express submission, polling by id, token validation and
 * first-access data. Calls typed Flow<Unit> report only completion or failure.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository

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

/**
 * Operações com a API relativas ao OnBoarding de um novo usuário.
 */
interface OnBoardingRepository {
    /**
     * Looks up the given CPF and yields a VerificationModel with the e-mail, person id and
     * userExists flag.
     */
    fun checkIfUserIsVTEX(userCPF: String): Flow<VerificationModel>

    /**
     * Each step posts its own entity type and gets back its own response type.
     */
    fun sendStepOne(data: StepOnePostEntity): Flow<StepResponseEntity>
    fun sendStepTwo(data: StepTwoPostEntity): Flow<SimpleStepResponseEntity>
    fun sendStepThird(data: StepThirdPostEntity): Flow<StepThirdResponseEntity>

    fun sendExpressData(userInfo: ExpressOnboardingEntity): Flow<Unit>

    /**
     * Takes an id string and yields the same StepResponseEntity type that step one returns.
     */
    fun poolForId(id: String): Flow<StepResponseEntity>

    /**
     * Sends a token and receives an OnboardingToken back rather than a bare flag.
     */
    fun validateToken(token: OnboardingToken): Flow<OnboardingToken>

    fun sendFirstAccessData(data: FirstAccessData): Flow<Unit>
}
