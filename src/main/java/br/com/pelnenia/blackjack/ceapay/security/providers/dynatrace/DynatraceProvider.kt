/*
 * Starts the Dynatrace agent with one configuration, built from two CeaPayNativeLib values when
 * the object is first used. Debug logging and user opt-in are off and startup load balancing is
 * on.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace

import android.content.Context

import br.com.pelnenia.blackjack.ceapay.security.CeaPayNativeLib

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.Configuration
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder

object DynatraceProvider {

    private val dynatraceConfig: Configuration = DynatraceConfigurationBuilder(
        CeaPayNativeLib.a(),
        CeaPayNativeLib.b()
    ).apply {
        withDebugLogging(false)
        withUserOptIn(false)
        withStartupLoadBalancing(true)
    }.buildConfiguration()

    fun init(context: Context) = Dynatrace.startup(context, dynatraceConfig)

}
