/*
 * Provides UploadRepository by combining a data source and a mapper, both resolved from the Koin
 * scope, in UploadDataRepository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.repository.UploadDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.UploadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadRepositoryDefinition : Function2<Scope, ParametersHolder, UploadRepository> {
    /**
     * Both dependencies must resolve for construction to succeed; the caller sees only the
     * UploadRepository interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadRepository =
        UploadDataRepository(
            dataSource = scope.get(),
            mapper = scope.get()
        )
}
