/*
 * Binds the BioCheckRepository interface to BioCheckDataRepository, so anything that asks Koin for
 * the interface receives this concrete class.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.repository.BioCheckDataRepository
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.repository.BioCheckRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BioCheckRepositoryDefinition : Function2<Scope, ParametersHolder, BioCheckRepository> {

    /**
     * The one dependency comes from the scope by its type, and the parameters argument goes
     * unused.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BioCheckRepository = BioCheckDataRepository(
            scope.get()
    )
}
