/*
 * Runs Eitri mini-apps inside the Android app through one shared machine that `configure` prepares
 * on a background coroutine, then exposes native navigation and bridge functions to. The QR-code,
 * deeplink and `runOnTop` entry points then start mini-apps on the main dispatcher, and any
 * exceptions they throw are printed rather than propagated. The machine stack is built around
 * `mainEitriMachine`, so the stack and the direct entry points share that machine until others are
 * pushed. `isFeatureEnabled` decides access from a remote-config JSON and the session email.
 */
package com.cysario.appcea.eitri

import android.content.Context
import android.net.Uri

import br.com.pelnenia.appb2c.data.util.GsonUtil
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.SessionManager
import br.com.pelnenia.core.session.firebase.helper.EitriFeatureRoute
import br.com.pelnenia.core.session.firebase.model.FeatureData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.data.authV2.security.certificate.GetCertificateKey
import com.cysario.appcea.eitri.bridge.EitriBridgeHelper
import com.cysario.appcea.eitri.model.EitriFtModuleConfig
import com.cysario.appcea.util.Log

import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.core.component.KoinComponent

import tech.pritafen.eitri.android.EitriMachine
import tech.pritafen.eitri.android.customNavigation.EitriMachineStack
import tech.pritafen.eitri.android.publicModels.CertificatePinningConfig
import tech.pritafen.eitri.android.publicModels.CertificatePinningDomain
import tech.pritafen.eitri.android.publicModels.ConfigureInput
import tech.pritafen.eitri.android.publicModels.RunInput

class EitriService(
    private val eitriBridgeHelper: EitriBridgeHelper,
    private val certificateKey: GetCertificateKey,
    private val remoteConfig: FirebaseRemoteConfigProvider,
    private val sessionManager: SessionManager
) : KoinComponent {
    /**
     * Shared by `configure`, the QR-code and deeplink paths, and the base of `eitriMachineStack`.
     */
    val mainEitriMachine = EitriMachine()
    /**
     * `runOnTop` peeks this stack, and `configure` hands it to the bridge as the native navigation
     * API.
     */
    private val eitriMachineStack = EitriMachineStack(mainEitriMachine)

    /**
     * Compared with the lowercased URL host, so entries must be lowercase to ever match.
     */
    val qrCodeValidDomains: List<String> = listOf(
        "prod.eitri.pritafen.com.br",
        "api.eitri.tech"
    )

    private fun parseQueryString(candidateUrl: String): JSONObject {
        val uri = Uri.parse(candidateUrl)
        val json = JSONObject()

        for (queryParam in uri.queryParameterNames) {
            json.put(queryParam, uri.getQueryParameter(queryParam))
        }

        return json
    }

    fun configure(ctx: Context) {
        // Read synchronously before launching, so the coroutine only captures the string.
        val appVersion = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName

        CoroutineScope(Dispatchers.IO).launch {
            try {
                mainEitriMachine.configure(
                    ConfigureInput(
                        context = ctx,
                        version = appVersion,
                        environmentKey = "EITRI_APP_ACCESS_KEY",
                        certificatePinningConfig = CertificatePinningConfig(
                            arrayOf(
                                CertificatePinningDomain(
                                    domain = "api-ecom.shop.example",
                                    publicKeyHashes = this@EitriService.certificateKey.invoke()
                                )
                            )
                        )
                    )
                )
            } catch (e: Exception) {
                // A configure failure is recorded and logged, not rethrown, and the bridge setup
                // below still runs.
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.d("eitri", "configure", e)
            }
            // Sits outside the try, so navigation and bridge functions are exposed whether or not
            // configure succeeded.
            mainEitriMachine.bridge.exposeNativeNavigationApi(eitriMachineStack)
            eitriBridgeHelper.exposeFunctions(mainEitriMachine)
        }
    }

    fun isEitriQrCode(urlCandidate: String?): Boolean {

        if (urlCandidate.isNullOrBlank()) return false
        // A text with no known protocol (URL throws MalformedURLException) is no mini-app code.
        val url = try { URL(urlCandidate) } catch (e: MalformedURLException) { return false }

        // Only exact host matches count; a subdomain of a listed host returns false.
        return (qrCodeValidDomains.contains(url.host.lowercase()))
    }

    /**
     * Returns false when the config is absent or disabled, true for any allow-listed email, and
     * otherwise defers to the per-feature settings.
     */
    fun isFeatureEnabled(featureName: EitriFeatureRoute): Boolean {
        val type = object : TypeToken<FeatureData>() {}.type
        val eitrFtModuleStringJson = remoteConfig.getString("EITRI_FTS")
        val eitriFtModuleConfig: FeatureData? = Gson().fromJson(eitrFtModuleStringJson, type)

        if (eitriFtModuleConfig == null) {
            return false
        }

        if (!eitriFtModuleConfig.enable) {
            return false
        }

        // Settings is re-serialized to a string and parsed again into the module config type.
        val settings = GsonUtil.gson.fromJson(
            eitriFtModuleConfig.settings.toString(),
            EitriFtModuleConfig::class.java
        )

        val email = sessionManager.email
        // The allow-list overrides the per-feature check for matching session emails.
        if (settings?.allowList?.any { user -> user == email } == true) {
            return true
        }

        return settings.isFeatureEnabled(featureName.name)
    }

    fun openEitriQrCode(context: Context, url: String?) {
        if (url.isNullOrBlank()) return

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val uuid = url.split("/").lastOrNull() ?: ""
                val input = RunInput(
                    context = context,
                    workspaceId = uuid
                )
                mainEitriMachine.run(input)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun runEitriDeeplink(context: Context, intentString: String) {
        val sanitizedFullUrl = intentString.replace(Regex(".*?://"), "")
        val sanitizedUrlWithoutQueryParams = sanitizedFullUrl.replace(Regex("\\?.*"), "")

        val sanitizedUrlList = sanitizedUrlWithoutQueryParams.split("/")

        if (sanitizedUrlList.count() != 2) return

        val (target, value) = sanitizedUrlList

        val allowedActions = listOf("workspace", "run")
        if (!allowedActions.contains(target)) return

        if (target == "workspace") {
            CoroutineScope(Dispatchers.Main).launch {

                try {
                    // Stopping first lets the new workspace replace whatever the main machine is
                    // running; query parameters come from the unsanitized string.
                    mainEitriMachine.stop()
                    val input = RunInput(
                        context = context,
                        workspaceId = value,
                        initParams = parseQueryString(intentString)
                    )
                    mainEitriMachine.run(input)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (target == "run") {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Same as the workspace case, except the value is passed as a slug.
                    mainEitriMachine.stop()
                    val input = RunInput(
                        context = context,
                        slug = value,
                        initParams = parseQueryString(intentString)
                    )
                    mainEitriMachine.run(input)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun runOnTop(runInput: RunInput) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Runs on the topmost machine, which is `mainEitriMachine` until another is
                // pushed.
                val eitri = eitriMachineStack.peek()
                eitri.run(runInput)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Constant, so callers always see the developer mode as off.
     */
    fun isEitriDevEnabled() = false
}
