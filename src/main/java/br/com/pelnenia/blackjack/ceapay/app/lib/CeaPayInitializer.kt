/*
 * Configures and starts the library from a host app. The Builder's with* methods only write the
 * shared properties of CeaPayInitializer, so they must be called before initialize, which reads
 * them. initialize sets up the native lib with the API flavor and creates a private Koin
 * application held in CeaPayKoinHolder. It then pulls the Unico and heartbeat providers from that
 * instance, registers a process lifecycle observer and hands the callback to
 * DeeplinkCallbackHolder. After that, lifecycleLiveData reports foreground and background changes.
 */
package br.com.pelnenia.blackjack.ceapay.app.lib

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import br.com.pelnenia.blackjack.ceapay.app.data.model.AppEnvironment
import br.com.pelnenia.blackjack.ceapay.app.data.model.EnvironmentFlavor
import br.com.pelnenia.blackjack.ceapay.app.data.model.UnicoSettings
import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.app.di.DeeplinkCallbackHolder
import br.com.pelnenia.blackjack.ceapay.app.di.allModules
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.providers.marketingCloud.MarketingCloudProvider
import br.com.pelnenia.blackjack.ceapay.security.CeaPayNativeLib
import br.com.pelnenia.blackjack.ceapay.security.providers.HeartbeatProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.UnicoSettingsProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace.DynatraceProvider

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object CeaPayInitializer {
    /**
     * Defaults to PRD, so a host that never calls withApi gets the production flavor and the "cap"
     * heartbeat environment.
     */
    var apiEnvironment: EnvironmentFlavor = EnvironmentFlavor.PRD
    var appEnvironment: AppEnvironment = AppEnvironment.PAY
    var appFileProvider: String? = null
    var deeplinkCallback: (String?) -> Unit = {}
    var marketingCloudProvider: MarketingCloudProvider? = null
    var unicoSettings = UnicoSettings()
    var versionName: String? = null
    val lifecycleLiveData = SingleLiveEvent<Boolean>()

    fun build() = Builder()

    fun isCeaPayAppEnvironment() = appEnvironment == AppEnvironment.PAY

    /**
     * Only builds the Intent, and the caller must start it. NEW_TASK allows starting it from a
     * non-Activity context such as an Application.
     */
    fun startCEAPayActivity(context: Context, className: String): Intent =
        Intent().apply {
            setClassName(context, className)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    class Builder {
        /**
         * Order matters here: startKoin must run before setupUnicoSettings and startHeartbeat,
         * because both fetch their providers from CeaPayKoinHolder.koinApplication. Calling
         * initialize again replaces the Koin app and adds another lifecycle observer.
         */
        fun initialize(context: Context) {
            CeaPayNativeLib.init(apiEnvironment)
            startKoin(context)
            DynatraceProvider.init(context)
            setupUnicoSettings()
            startLifecycleObserver()
            startHeartbeat()
            setupDeeplinkCallback()
        }

        fun withApi(environment: EnvironmentFlavor) = apply {
            apiEnvironment = environment
        }

        fun withAppEnvironment(environment: AppEnvironment) = apply {
            appEnvironment = environment
        }

        fun withDeeplinkCallback(callback: (String?) -> Unit) = apply {
            deeplinkCallback = callback
        }

        fun withFileProvider(fileProvider: String) = apply {
            appFileProvider = fileProvider
        }

        fun withMarketingCloudProvider(mktCloudProvider: MarketingCloudProvider) = apply {
            marketingCloudProvider = mktCloudProvider
        }

        fun withUnicoSettings(settings: UnicoSettings) = apply {
            unicoSettings = settings
        }

        fun withVersionName(appVersionName: String) = apply {
            versionName = appVersionName
        }

        private fun setupDeeplinkCallback() {
            // Copies the current reference, so a later withDeeplinkCallback call does not reach
            // the holder unless initialize runs again.
            DeeplinkCallbackHolder.deeplinkCallback = deeplinkCallback
        }

        private fun setupUnicoSettings() {
            CeaPayKoinHolder.koinApplication.koin.get<UnicoSettingsProvider>().apply {
                unicoSettings = CeaPayInitializer.unicoSettings
            }
        }

        private fun startHeartbeat() {
            CeaPayKoinHolder.koinApplication.koin.get<HeartbeatProvider>().apply {
                // Any flavor other than PRD maps to "cap-hmg".
                val env = when (apiEnvironment) {
                    EnvironmentFlavor.PRD -> "cap"
                    else -> "cap-hmg"
                }
                startHeartbeatSDK(env)
            }
        }

        private fun startKoin(context: Context) {
            // koinApplication builds an isolated instance rather than the global one, so the
            // library's modules are reachable only through CeaPayKoinHolder.
            val newKoinApp = koinApplication {
                androidLogger(Level.ERROR)
                androidContext(context)
                modules(allModules)
            }
            CeaPayKoinHolder.koinApplication = newKoinApp
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
     * after the last one stops, so the value is true in the foreground and false in the
     * background. addObserver must run on the main thread.
     */
    fun startLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> lifecycleLiveData.postValue(true)
                    Lifecycle.Event.ON_STOP -> lifecycleLiveData.postValue(false)
                    else -> Unit
                }
            }
        })
    }
}
