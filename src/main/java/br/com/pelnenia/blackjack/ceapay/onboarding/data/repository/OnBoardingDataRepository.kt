/*
 * Implements the onboarding repository by handing every call, with its argument unchanged,
 * straight to the remote onboarding data source. It keeps no state, does no mapping and adds no
 * error handling. Emissions, failures and timing therefore come entirely from the flows the data
 * source returns, and collecting those flows is what does the work.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.OnBoardingRemoteDataSource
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
import kotlinx.coroutines.flow.Flow

/**
 * Used to interact with the user onboarding process.
 *
 * @param dataSource The remote data source used to access the onboarding host.
 *
 * */


internal class OnBoardingDataRepository(
    private val dataSource: OnBoardingRemoteDataSource,
) : OnBoardingRepository {

    /**
     * Passes the id through as given and returns the data source's step flow without wrapping it.
     */
    override fun poolForId(id: String): Flow<StepResponseEntity> {
        return dataSource.poolForId(id)
    }

    override fun checkIfUserIsVTEX(userCPF: String): Flow<VerificationModel> =
        dataSource.checkIfUserIsVTEX(userCPF)

    /**
     * The return types of these expression-bodied overrides are inferred from the data source
     * calls, so changing a data source signature changes them too and must still match the
     * interface.
     */
    override fun sendExpressData(userInfo: ExpressOnboardingEntity) =
        dataSource.sendExpressData(userInfo)

    override fun sendFirstAccessData(data: FirstAccessData) = dataSource.sendFirstAccessData(data)

    override fun sendStepOne(data: StepOnePostEntity) = dataSource.sendStepOne(data)

    override fun sendStepThird(data: StepThirdPostEntity) = dataSource.sendStepThird(data)

    override fun sendStepTwo(data: StepTwoPostEntity) = dataSource.sendStepTwo(data)

    override fun validateToken(token: OnboardingToken) = dataSource.validateToken(token)
}
