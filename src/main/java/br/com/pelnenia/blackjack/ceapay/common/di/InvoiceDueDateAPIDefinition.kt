/*
 * Registers with Koin how to build InvoiceDueDateAPI as a Retrofit service.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// ---------------------------- Services (API) ---------------------------------------------------------
internal object InvoiceDueDateAPIDefinition : Definition<InvoiceDueDateAPI> {

    /**
     * Retrofit's create builds a proxy that implements the interface's annotated methods as HTTP
     * calls, using the Retrofit instance that getRetrofit returns for this scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): InvoiceDueDateAPI =
        scope.getRetrofit().create(InvoiceDueDateAPI::class.java)
}
