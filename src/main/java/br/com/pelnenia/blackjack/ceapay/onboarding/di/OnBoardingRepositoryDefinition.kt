/*
 * Provides OnBoardingRepository by building OnBoardingDataRepository around a data source obtained
 * from the Koin scope.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.repository.OnBoardingDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.OnBoardingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingRepositoryDefinition : Function2<Scope, ParametersHolder, OnBoardingRepository> {
    /**
     * Exposing only the domain interface lets consumers depend on OnBoardingRepository; a fresh
     * repository is created each time this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingRepository =
        OnBoardingDataRepository(
            dataSource = scope.get()
        )
}
