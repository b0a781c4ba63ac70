/*
 * Function object that asks Koin for a FirebaseRemoteConfigProvider on every call, so a holder can
 * put off the lookup until it first needs the provider.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Keeps the component to resolve against; the nullable qualifier and parameters are passed to Koin
 * exactly as given.
 */
class FirebaseRemoteConfigProviderInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FirebaseRemoteConfigProvider {

    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): FirebaseRemoteConfigProvider =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            FirebaseRemoteConfigProvider::class,
            qualifier,
            parameters,
        )
}
