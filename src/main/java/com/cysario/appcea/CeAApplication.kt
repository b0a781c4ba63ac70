package com.cysario.appcea

import android.annotation.SuppressLint
import android.app.Application

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import br.com.pelnenia.blackjack.ceapay.app.data.model.AppEnvironment
import br.com.pelnenia.blackjack.ceapay.app.data.model.EnvironmentFlavor
import br.com.pelnenia.blackjack.ceapay.app.data.model.UnicoSettings
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.core.CEANativeLib

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.dynatrace.android.callback.Callback
import com.cysario.appcea.domian.model.FilterViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.network.VolleySingleton
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.isValidDeeplink

import java.util.Objects

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class CeAApplication :
    Application(),
    KoinComponent {
    /**
     * Koin resolves these lazily on first access, which happens in onCreate, so Koin must already
     * be started by then.
     */
    private val processLifecycleObserver: ProcessLifecycleObserver by inject()
    private val backgroundForegroundObserver: BackgroundForegroundObserver by inject()
    /**
     * This reads the observer on every access rather than keeping a copy.
     */
    val isInForeground get() = backgroundForegroundObserver.isInForeground

    private val eitriService: EitriService by inject()

    var session: com.cysario.appcea.util.SessionManager? = null
        private set

    var volley: VolleySingleton? = null
        private set

    var queryString: String? = null

    var filter: FilterViewModel? = null

    var objPayment: PaymentModel? = null

    /**
     * Retorna o nível de log do Adjust baseado no ambiente atual da aplicação.
     *
     * Em todos os ambientes o log é suprimido.
     *
     * @return LogLevel.SUPRESS
     */
    private fun getAdjustLogLevel(): LogLevel {
        return if (BuildConfig.FLAVOR_environment == RELEASE_ENVIRONMENT) {
            LogLevel.SUPRESS
        } else {
            LogLevel.SUPRESS
        }
    }

    /**
     * Every flavor, release or not, reports to the Adjust production environment.
     */
    private fun getAdjustEnvironment(): String {
        return if (BuildConfig.FLAVOR_environment == RELEASE_ENVIRONMENT) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
    }

    /**
     * Inicializa o SDK da Adjust para rastreamento de analytics.
     *
     * A Adjust é responsável por rastrear instalações, abertura da aplicação,
     * atribuição de campanhas, eventos de conversão, entre outros. A configuração define
     * o nível de log, o ambiente de execução e a validação dos deeplinks recebidos.
     */
    private fun initAdjust() {
        val appToken = CEANativeLib.u()
        val environment = getAdjustEnvironment()
        val config =
            AdjustConfig(this, appToken, environment).apply {
                setLogLevel(getAdjustLogLevel())
                // Returning true lets Adjust open the deferred deeplink itself, so only links that
                // pass isValidDeeplink get launched.
                setOnDeeplinkResponseListener { deeplink ->
                    Objects.toString(deeplink)
                    deeplink.isValidDeeplink()
                }
            }
        Adjust.onCreate(config)
        // This is registered after Adjust.onCreate, so the first onResume it forwards reaches an
        // already configured Adjust.
        registerActivityLifecycleCallbacks(AdjustLifecycleListener())
    }

    /**
     * Inicializa a biblioteca de pagamentos (CeaPayInitializer).
     *
     * Configura o ambiente da API, o callback de deeplink, o ambiente do aplicativo,
     * as configurações do UNICO e o file provider.
     */
    private fun initCeaPay() {
        // The environment is computed once and reused for both the API and the Unico settings, so
        // the two always agree.
        val ceaPayEnvironment = getCeaPayEnvironment()
        CeaPayInitializer.build()
            .withApi(ceaPayEnvironment)
            .withDeeplinkCallback { url ->
                IntentUtils.startDeeplink(this, url)
            }
            .withAppEnvironment(AppEnvironment.APP_CEA)
            .withUnicoSettings(ceaPayEnvironment.getUnicoSettings())
            .withFileProvider(getString(R.string.file_provider))
            .initialize(this)
    }

    /**
     * Define qual ambiente de API a biblioteca de pagamentos deve usar
     * Centraliza a lógica de escolha entre ambiente de desenvolvimento e produção
     *
     * - EnvironmentFlavor.PRD (Production): Ambiente real de produção
     */
    private fun getCeaPayEnvironment(): EnvironmentFlavor {
        // Every listed flavor, and any unknown one, maps to PRD.
        return when (BuildConfig.FLAVOR_environment) {
            HOMOLOG_ENVIRONMENT -> EnvironmentFlavor.PRD
            HOMOLOG_DEBUG_ENVIRONMENT -> EnvironmentFlavor.PRD
            PRE_PROD_ENVIRONMENT -> EnvironmentFlavor.PRD
            RELEASE_ENVIRONMENT -> EnvironmentFlavor.PRD
            RELEASE_DEBUG_ENVIRONMENT -> EnvironmentFlavor.PRD
            else -> EnvironmentFlavor.PRD
        }
    }

    /**
     * Retorna as configurações do UNICO, baseadas no ambiente atual da aplicação
     *
     * UnicoSettings contém configurações específicas para o SDK da UNICO, empresa  de autenticação biométrica usada na verificação de identidade
     */
    private fun EnvironmentFlavor.getUnicoSettings(): UnicoSettings {
        // Only PRD reads the first set of CEANativeLib values, and every other EnvironmentFlavor
        // takes the else set.
        return when (this) {
            EnvironmentFlavor.PRD ->
                UnicoSettings(
                    hostKey = CEANativeLib.k(),
                    hostInfo = CEANativeLib.l(),
                    bundleIdentifier = CEANativeLib.m(),
                    mobileSdkAppId = CEANativeLib.j(),
                    projectId = CEANativeLib.h(),
                    projectNumber = CEANativeLib.g()
                )
            else ->
                UnicoSettings(
                    hostKey = CEANativeLib.r(),
                    hostInfo = CEANativeLib.s(),
                    bundleIdentifier = CEANativeLib.t(),
                    mobileSdkAppId = CEANativeLib.q(),
                    projectId = CEANativeLib.o(),
                    projectNumber = CEANativeLib.n()
                )
        }
    }

    /**
     * Método principal chamado quando a aplicação é inicializada pela primeira vez.
     * Realiza a configuração inicial dos serviços e observadores.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate() {
        // The Dynatrace callback hook runs before super.onCreate(), so it is in place ahead of
        // every other startup step.
        Callback.onCreate(this)
        super.onCreate()
        initAdjust()
        sInstance = this
        session = com.cysario.appcea.util.SessionManager.getInstance(this)
        volley = VolleySingleton.getInstance(this)
        registerActivityLifecycleCallbacks(StateLifecycleListener())

        // ProcessLifecycleOwner reports app-wide foreground and background, unlike the
        // per-activity callbacks registered above.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundForegroundObserver)
        initCeaPay()
        // Inicialização do Eitri
        eitriService.configure(applicationContext)
    }

    companion object {
        @JvmStatic val instance: CeAApplication get() = sInstance ?: CeAApplication().also { sInstance = it }
        private var sInstance: CeAApplication? = null

        private const val HOMOLOG_DEBUG_ENVIRONMENT = "homologDebuggable"
        private const val HOMOLOG_ENVIRONMENT = "homolog"
        private const val PRE_PROD_ENVIRONMENT = "preProd"
        private const val RELEASE_DEBUG_ENVIRONMENT = "releaseDebuggable"
        private const val RELEASE_ENVIRONMENT = "release"

        /**
         * This runs during the class's static initialization, so vector support is enabled before
         * onCreate and before any activity inflates layouts.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
