/*
 * Supplies VtexRepository by wrapping a scope-resolved data source in VtexDataRepository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.repository.VtexDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.VtexRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VtexRepositoryDefinition : Function2<Scope, ParametersHolder, VtexRepository> {
    /**
     * The return type is the domain interface, so VtexDataRepository stays hidden; Koin throws if
     * no data source definition matches.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VtexRepository =
        VtexDataRepository(
            dataSource = scope.get()
        )
}
