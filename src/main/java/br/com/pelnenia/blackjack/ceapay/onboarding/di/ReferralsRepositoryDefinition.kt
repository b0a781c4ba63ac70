/*
 * Supplies ReferralsRepository by wrapping a scope-resolved data source in
 * ReferralsDataRepository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.repository.ReferralsDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.ReferralsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReferralsRepositoryDefinition : Function2<Scope, ParametersHolder, ReferralsRepository> {
    /**
     * Typing the result as the domain interface keeps ReferralsDataRepository hidden from callers
     * of this definition; each call returns a new repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferralsRepository =
        ReferralsDataRepository(
            dataSource = scope.get()
        )
}
