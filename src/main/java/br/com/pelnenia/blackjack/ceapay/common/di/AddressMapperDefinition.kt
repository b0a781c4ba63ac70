package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressMapper
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to specify how to create a AddressMapper instance.
 */
internal object AddressMapperDefinition : Definition<AddressMapper> {

    /**
     * Needs no dependencies and ignores the parameters; each call builds a new AddressMapper.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AddressMapper =
        AddressMapper()
}
