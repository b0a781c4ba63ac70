/*
 * Adapts the onboarding repository for its callers. Some methods hand back the repository's flow
 * unchanged; others build a new cold flow that calls the repository on collection and emits from
 * the block passed to onSuccess. Polling converts the consolidated status into a PollingResult and
 * pairs it with the current step id and the proposal id. Token validation saves a non-empty token,
 * collects the login user-data fetch, and only then emits the token.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.core.extensions.collectResult
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.ExpressOnboardingEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.OnboardingToken
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.SimpleStepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepOnePostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepThirdResponseEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.StepTwoPostEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.VerificationModel
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.OnBoardingRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PollingResult
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnBoardingUseCaseImpl(
    private val repository: OnBoardingRepository,
    private val preferencesRepository: PreferencesRepository,
    private val loginUseCase: LoginUseCase,
) : OnBoardingUseCase {
    override fun checkIfUserIsVTEX(userCPF: String): Flow<VerificationModel> =
        repository.checkIfUserIsVTEX(userCPF)

    /**
     * Each collection makes a fresh repository call, because the work sits inside the flow
     * builder, and nothing is emitted if the onSuccess block never runs.
     */
    override fun poolForId(proposalID: String): Flow<Pair<PollingResult?, Pair<Int?, Int?>>> =
        flow {
            repository.poolForId(proposalID).onSuccess {
                // The when is used as an expression over all six enum values, so adding a
                // ConsolidatedStatus value stops compilation until it is mapped here.
                val consolidatedStatus = when (it.getConsolidatedStatus()) {
                    // POLL_AGAIN is the only status that yields a null result.
                    StepResponseEntity.ConsolidatedStatus.POLL_AGAIN -> null
                    StepResponseEntity.ConsolidatedStatus.APPROVE_REQUEST -> PollingResult.FINISH
                    StepResponseEntity.ConsolidatedStatus.GO_TO_NEXT_STEP -> PollingResult.MOVE_ON
                    StepResponseEntity.ConsolidatedStatus.REQUEST_ERROR -> PollingResult.ERROR
                    StepResponseEntity.ConsolidatedStatus.DENY_REQUEST -> PollingResult.BLOCK
                    StepResponseEntity.ConsolidatedStatus.BACK_TO_BIOMETRICS -> PollingResult.BACK_TO_BIOMETRICS
                }
                // The safe-call chain lets a missing data or currentStep become null instead of
                // throwing. For example, GO_TO_NEXT_STEP with step 3 and proposal 42 emits
                // (MOVE_ON, (3, 42)), and with no data it emits (MOVE_ON, (null, null)).
                emit(consolidatedStatus to Pair(it.data?.currentStep?.stepId, it.data?.proposalId))
            }
        }


    override fun sendExpressData(userInfo: ExpressOnboardingEntity): Flow<Unit> =
        repository.sendExpressData(userInfo)

    override fun sendFirstAccessData(data: FirstAccessData): Flow<Unit> =
        repository.sendFirstAccessData(data)

    /**
     * The three step sends share this shape, re-emitting the repository's result unchanged from
     * the onSuccess block.
     */
    override fun sendStepOne(data: StepOnePostEntity): Flow<StepResponseEntity> = flow {
        repository.sendStepOne(data).onSuccess {
            emit(it)
        }
    }

    override fun sendStepThird(data: StepThirdPostEntity): Flow<StepThirdResponseEntity> = flow {
        repository.sendStepThird(data).onSuccess {
            emit(it)
        }
    }

    override fun sendStepTwo(data: StepTwoPostEntity): Flow<SimpleStepResponseEntity> = flow {
        repository.sendStepTwo(data).onSuccess {
            emit(it)
        }
    }

    override fun validateToken(token: OnboardingToken): Flow<OnboardingToken> = flow {
        repository.validateToken(token).onSuccess { lToken ->
            when {
                // An empty token reaches error(), which throws
                // IllegalStateException("token.isEmpty()") to the collector before anything is
                // stored or fetched.
                lToken.token.isNotEmpty() -> {
                    preferencesRepository.putString(
                        "token_secured_preference",
                        lToken.token
                    )

                    // The fetch runs after the token is written, and the token is emitted only
                    // once this collection returns.
                    loginUseCase.fetchUserData().collectResult()

                    emit(lToken)
                }
                else -> error("token.isEmpty()")
            }
        }
    }
}
