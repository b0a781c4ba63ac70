package tech.pritafen.eitri.android

import analytics.DefaultAnalyticsModel
import app.bridge.EitriSuperApp
import app.bridge.ExposeMethodRef
import app.bridge.ExposeRawMethodsRef
import app.bridge.NavigationBackRef
import app.bridge.RawAnswerPromiseRef
import kotlin.time.Duration.Companion.minutes
import app.deeplink.NetworkMonitor
import app.bridge2.FuseCacheStore
import tech.pritafen.eitri.android.models.InternalRunInput
import tech.pritafen.eitri.android.models.SuperAppContext
import tech.pritafen.eitri.android.publicModels.CertificatePinningConfig
import tech.pritafen.eitri.android.publicModels.ConfigureInput
import tech.pritafen.eitri.android.publicModels.RunInFrameOutput
import tech.pritafen.eitri.android.publicModels.RunInput
import tech.pritafen.eitri.android.service.model.CloseEitriAppOptions

/**
 * Entry point for embedding Eitri into an Android host application.
 *
 * An [EitriMachine] owns one [EitriSuperApp] runtime and exposes its public lifecycle,
 * navigation and bridge APIs.
 */
class EitriMachine {
    internal val state = EitriSuperApp()

    /** Event bus and navigation-back control of the current Eitri app. */
    val currentEitriApp = EitriApp(
        { name: String, value: Any? -> state.serviceBridge.notifyListener(name, value) },
        NavigationBackRef(state.serviceBridge)
    )

    /** Bridge for exposing Kotlin methods to Eitri apps. */
    val bridge = Bridge(/*exposedMethodFn*/ ExposeMethodRef(state))

    /** Bridge for exposing raw methods to Eitri apps and answering their calls. */
    val rawBridge = RawBridge(/*exposeMethodsWithRawListenerFn*/ ExposeRawMethodsRef(state.methodRouter), RawAnswerPromiseRef(state.serviceBridge))

    /** Registers a callback fired whenever this machine stops. */
    fun addOnStopListener(fn: (instanceId: String) -> Unit) {
        // Assignment replaces any earlier listener, so only the last one registered is called.
        state.onCloseListener = fn
    }

    /** Configures host context and optional SDK services before launching Eitri apps. */
    @Throws(Exception::class)
    suspend fun configure(input: ConfigureInput) {
        // Refused while apps run, so context, keys and pinning cannot change under them.
        if (state.running) {
            throw Exception(/*message*/ "SuperAppErrors.unableToConfigureWhileRunningEitriApps")
        }

        // Whitespace-only keys count as missing; this check runs before any state is changed.
        if (input.environmentKey.isBlank()) {
            throw Exception(/*message*/ "Eitri.environmentKey.missing")
        }

        // The flag is only logged and changes no behavior.
        if (input.sandbox) {
            println("Sandbox option no longer works and will be removed in the next major version.")
        }

        // The context stored here is what createReplica later reads back to configure the replica.
        state.getContextHolder().appContext = input.context
        NetworkMonitor.register(input.context)
        state.superAppContext = SuperAppContext(
            /*version*/ input.version,
            /*environmentKey*/ input.environmentKey,
            /*debugMode*/ input.debugMode,
            /*applicationId*/ input.context.packageName
        )

        // Without a config in the input, any pinning policy applied earlier is left in place.
        if (input.certificatePinningConfig != null) {
            /** enableCertificatePinning */
            state.pinningState.applyPinning(state, input.certificatePinningConfig)
        }

        // The fuse cache (enabled, 5-minute ttl) is installed for every envName except "local".
        if (state.interceptor.appContext.envName != "local") {
            state.cacheStore = FuseCacheStore(
                /*appContext*/ input.context,
                /*enabled*/ true,
                /*ttl*/ 5.minutes
            )
        }

        // Dispatched only after validation passed and context was stored.
        state.eventDispatcher.sendEvent(DefaultAnalyticsModel(eventName = "configure"))
        state.prefetchResources(
            /*context*/ input.context,
            /*prefetchResources*/ input.prefetchResources
        )
    }

    /** Creates a new machine with the same configuration, native method state and certificate pinning. */
    suspend fun createReplica(): EitriMachine {
        // Throws when superAppContext is null, such as on a machine that was never configured.
        val contextHolder = state.getContextHolder()
        val superAppContext = state.superAppContext
            ?: throw Exception(/*message*/ "EitriMachineErrors.invalidState")

        return EitriMachine().apply {
            // Only context, version, environmentKey and debugMode are passed; prefetchResources
            // and pinning are not.
            configure(
                /*input*/ ConfigureInput(
                    /*context*/ contextHolder.appContext,
                    /*version*/ superAppContext.version,
                    /*environmentKey*/ superAppContext.environmentKey,
                    debugMode = superAppContext.debugMode
                )
            )

            val originalRouter = this@EitriMachine.state.methodRouter
            val target = this.state.methodRouter
            // The replica takes the original's router methods and callback, so native methods
            // exposed earlier also reach it.
            target.methods = originalRouter.methods
            target.callback = originalRouter.callback

            // Pinning is applied again after configure, because the replica's ConfigureInput
            // carries no pinning config.
            val config = /*certificatePinningConfig*/ this@EitriMachine.state.pinningState.config
            if (config != null) {
                this.state.pinningState.applyPinning(/*eitriSuperApp*/ this.state, /*config*/ config)
            }
        }
    }

    /** Installs a certificate pinning policy for this machine instance. */
    fun enableCertificatePinning(config: CertificatePinningConfig) {
        // Unlike configure, there is no running-state check, so this may be called at any time.
        state.pinningState.applyPinning(state, config)
    }

    /** Returns the identifier of this machine instance. */
    fun instanceId(): String = state.sessionId

    /** Launches an Eitri app. */
    suspend fun run(options: RunInput) {
        state.runAndLaunch(/*runInput*/ InternalRunInput.fromRunInput(/*input*/ options))
    }

    /** Launches an Eitri app as a fragment embedded inside the host. */
    suspend fun runInFrame(options: RunInput): RunInFrameOutput {
        return state.runInFrame(/*runInput*/ InternalRunInput.fromRunInput(/*input*/ options))
    }

    /** Stops the machine, closing its Eitri apps. */
    suspend fun stop() {
        // Closes the whole app stack and the native view.
        state.appContextStack.closeApp(
            /*options*/ CloseEitriAppOptions(
                closeStack = true
            )
        )
    }
}
