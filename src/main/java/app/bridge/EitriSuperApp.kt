/*
 * Runs a mini app for the host Android app, with one instance per random session ID registered in
 * MachineContextRegistry, which also holds the activity, loader fragment and app context for that
 * session. runEitriApp turns an InternalRunInput into a player input, checks its URI, resets the
 * app stack and sets the running flag. runAndLaunch then starts a loader activity, while
 * runInFrame returns a loader fragment for the caller to host. Both hand the loader a JSON
 * EitriAppLoaderInput carrying the session ID. superAppContext must be set before a run, and
 * clearCurrentPlayer (also reached through closeNativeView) clears running so a new run can start.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.bridge2.AppStackEntry
import app.bridge2.DynamicMethodRouter
import app.bridge2.EitriAppStack
import app.bridge2.EitriInterceptor
import app.bridge2.MiniAppResolver
import app.bridge2.PinningState
import app.bridge2.PreferencesCorruptionHandler
import app.bridge2.PreferencesFileProvider
import app.bridge2.PreferencesStore
import app.bridge2.WebBridge
import app.bridge2.FuseCacheStore
import app.host.EitriAppLoaderFragment
import app.host.EitriAppLoaderInput
import app.host.EitriBaseActivity
import analytics.AnalyticsService
import analytics.DefaultAnalyticsModel
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID
import tech.pritafen.eitri.android.models.EitriAppPlayerInput
import tech.pritafen.eitri.android.models.InternalRunInput
import tech.pritafen.eitri.android.models.SuperAppContext
import tech.pritafen.eitri.android.publicModels.RunInFrameOutput
import tech.pritafen.eitri.android.service.SuperAppService
import tech.pritafen.eitri.android.service.model.ConfigureEitriEnvironmentResponse
import tech.pritafen.eitri.android.views.EitriAppLoaderActivity

class EitriSuperApp {
    val eventDispatcher: AnalyticsService


    val superAppService: SuperAppService
    val serviceBridge: WebBridge
    val interceptor: EitriInterceptor = EitriInterceptor()
    val methodRouter: DynamicMethodRouter
    private val inputLoader: MiniAppResolver
    val pinningState: PinningState = PinningState()


    val appContextStack: EitriAppStack

    var cacheStore: FuseCacheStore? = null
    /**
     * Called from clearCurrentPlayer with this instance's sessionId.
     */
    var onCloseListener: ((String) -> Unit)? = null

    var superAppContext: SuperAppContext? = null
    /**
     * Blocks a second run while true; set by runEitriApp and cleared when a run fails or in
     * clearCurrentPlayer.
     */
    var running: Boolean = false

    // Each instance gets a unique session ID
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * sessionId, interceptor and pinningState are declared above this block, so they are set
     * before it runs; superAppService must be built before WebBridge, which takes it as an
     * argument.
     */
    init {
        this.superAppService = SuperAppService(this)
        this.serviceBridge = WebBridge(this.superAppService)
        this.methodRouter = DynamicMethodRouter(this)
        this.inputLoader = MiniAppResolver(this)
        this.eventDispatcher = AnalyticsService(this)
        this.appContextStack = EitriAppStack(this)

        // Register this instance with the context of its session
        MachineContextRegistry.getOrCreateContext(sessionId).setState(this)
    }


    fun launchLoaderActivity(context: Context, input: EitriAppPlayerInput) {
        val intent = Intent(context, EitriAppLoaderActivity::class.java)
        val playerInput = EitriAppLoaderInput(
            input.uri,
            input.albCookie,
            input.theme,
            sessionId
        )

        // The extra key and Gson settings match the fragment arguments built in runInFrame;
        // serializeNulls keeps null fields such as albCookie as explicit JSON nulls.
        intent.putExtra(
            "paramJsonEitriAppLoaderInput",
            GsonBuilder()
                .serializeNulls()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create()
                .toJson(playerInput)
        )
        context.startActivity(intent)
    }

    /**
     * The already-running check sits outside the try so that rejecting a second call leaves the
     * first run's flag alone; any later failure resets running and rethrows, while success leaves
     * it true.
     */
    suspend fun runEitriApp(input: InternalRunInput): EitriAppPlayerInput {
        if (this.running) {
            throw Exception("EitriRunError.isAlreadyRunning")
        }
        this.running = true

        try {
            var resolvedInput: EitriAppPlayerInput
            var eitriSuperAppContext = this.superAppContext

            if (eitriSuperAppContext == null) {
                throw Exception("SuperAppErrors.mustCallStartBeforeOpenEitriApp")
            }

            // Get this context's holder
            var holder = this.getContextHolder()
            // Stored before resolution, so it stays set even if a later step throws.
            holder.appContext = input.context

            resolvedInput = this.inputLoader.resolveRunInput(input)

            val urlOpen = resolvedInput.uri

            if (!URLUtil.isValidUrl(urlOpen)) {
                throw Exception("SuperAppErrors.invalidResourceToOpen")
            }

            // Replace the app stack with the new app as its only entry
            val appStack = this.appContextStack
            // Clearing first leaves exactly one entry: the app being started.
            appStack.stack.clear()
            appStack.stack.push(
                AppStackEntry(
                    resolvedInput.eitriAppContext.slug,
                    input.workspaceId,
                    input.deeplink,
                    input.initParams
                )
            )
            this.superAppContext?.currentEitriAppContext = resolvedInput.eitriAppContext

            val context = input.context
            // Created once per process from the first run's context, and later runs reuse it; the
            // migration imports the "eitri" SharedPreferences file, and corrupt data is replaced
            // through PreferencesCorruptionHandler.
            if (PreferencesStore.instance == null) {
                PreferencesStore.instance = PreferencesStore(
                    PreferenceDataStoreFactory.create(
                        ReplaceFileCorruptionHandler<Preferences>(PreferencesCorruptionHandler),
                        listOf(SharedPreferencesMigration(context, "eitri")),
                        CoroutineScope(Dispatchers.IO + SupervisorJob()),
                        PreferencesFileProvider(context)
                    )
                )
            }
            // Sent only after every earlier step has succeeded.
            this.eventDispatcher.sendEvent(DefaultAnalyticsModel(eventName = "run-eitri-app"))
            return resolvedInput
        } catch (ex: Exception) {
            this.running = false
            throw ex
        }
    }

    fun getContextHolder(): MachineContext {
        return MachineContextRegistry.getOrCreateContext(sessionId)
    }

    suspend fun runAndLaunch(input: InternalRunInput) {
        var started = false
        try {
            runEitriApp(input).let {
                started = true
                this.launchLoaderActivity(input.context, it)
            }
        } catch (ex: Exception) {
            // runEitriApp already resets running on its own failures, and if it threw because
            // another run was active the flag belongs to that run, so only failures after it
            // returned, such as in startActivity, reset it here.
            if (started) this.running = false
            throw ex
        }
    }

    /**
     * Like runAndLaunch but returns an unattached fragment; the caller must place it in its own
     * layout.
     */
    suspend fun runInFrame(input: InternalRunInput): RunInFrameOutput {
        var started = false
        try {
            val playerInput = runEitriApp(input)
            started = true

            // Create EitriAppLoaderInput
            val loaderInput = EitriAppLoaderInput(
                playerInput.uri,
                playerInput.albCookie,
                playerInput.theme,
                sessionId
            )

            val inputJson = GsonBuilder()
                .serializeNulls()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create()
                .toJson(loaderInput)

            // Create and configure the fragment
            val fragment = EitriAppLoaderFragment()
            val args = Bundle()
            args.putString("paramJsonEitriAppLoaderInput", inputJson)
            fragment.arguments = args

            // Attach the provided activity to the context
            val holder = getContextHolder()
            // A Context that is not an Activity throws ClassCastException here, which the catch
            // below turns into a reset of running.
            holder.attachActivity(input.context as Activity?)

            return RunInFrameOutput(fragment)
        } catch (ex: Exception) {
            if (started) this.running = false
            throw ex
        }
    }

    /**
     * packageName is checked first, so a missing superAppContext throws rather than returning
     * null; with no environmentKey no request is made, otherwise the response is also saved in
     * environmentConfig.
     */
    suspend fun configureEnvironment(): ConfigureEitriEnvironmentResponse? {
        val packageName = this.superAppContext?.packageName ?: throw Exception(
            "SuperAppErrors.invalidContextConfiguration"
        )
        val environmentKey = this.superAppContext?.environmentKey ?: return null
        return this.inputLoader.httpRequester.fetchConfiguration(
            environmentKey,
            packageName
        ).also { resp -> this.superAppContext?.environmentConfig = resp }
    }

    /**
     * Neither checks nor sets running and leaves the app stack untouched; it only switches the
     * current app context and rebinds an attached loader fragment.
     */
    suspend fun openOnCurrentNativeView(input: InternalRunInput) {
        println("Eitri.superApp.openEitriAppOnCurrentNativeView = $input")
        val resolvedInput = this.inputLoader.resolveRunInput(input)
        if (!URLUtil.isValidUrl(resolvedInput.uri)) {
            throw Exception("SuperAppErrors.invalidResourceToOpen")
        }

        this.superAppContext?.currentEitriAppContext = resolvedInput.eitriAppContext

        // The input is passed without a theme. If no loader fragment is attached, nothing is bound.
        this.getContextHolder().getLoaderFragment()?.bindInput(
            EitriAppLoaderInput(
                resolvedInput.uri,
                resolvedInput.albCookie,
                sessionId
            ),
        )
    }

    fun closeNativeView() {
        val holder = this.getContextHolder()
        
        println("EitriMachineContext.closeNativeView (${holder.getInstanceId()})")
        // Get the playerActivity from this context
        val playerActivity = holder.getActivity()

        // Call finish() to close the player activity
        playerActivity?.let { activity ->
            try {
                // Mark activity to skip cleanup since it's being closed programmatically
                if (activity is EitriBaseActivity) {
                    // Marked before finish() so the activity skips its own cleanup when closed
                    // from here.
                    activity.markSkipCleanup()
                }
                activity.finish()
            } catch (ex: Exception) {
                // Swallowed so that clearCurrentPlayer below still runs.
                println("Eitri.failToClosePlayerActivity ${ex.message}")
            }
        }

        // Clear the context's references
        this.clearCurrentPlayer()
    }

    /**
     * Detaches the session's activity and fragment, clears running and then notifies the listener;
     * an exception from the listener is printed and not rethrown.
     */
    fun clearCurrentPlayer() {
        println("EitriMachineContext.erase.currentPlayerActivity ($sessionId)")

        val holder = this.getContextHolder()
        holder.attachActivity(null)
        holder.clearLoaderFragment()

        this.running = false
        try {
            this.onCloseListener?.invoke(sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun prefetchResources(context: Context, prefetch: Boolean) {
        // Runs on every call, even when prefetch is false, and its result may be null.
        val environmentResponse = this.configureEnvironment()

        if (prefetch && !prefetchStarted) {
            prefetchStarted = true
            println("Eitri.prefetchResources.start")
            // GlobalScope keeps the prefetch going independently of this instance or the caller's
            // scope.
            GlobalScope.launch {
                PrefetchLaunchCoroutine(environmentResponse, context).run()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance: once any instance starts a prefetch, later calls from any
         * instance skip it.
         */
        var prefetchStarted: Boolean = false
    }

}
