/*
 * Fills a DefaultAnalyticsModel with environment and app details read from the super app, then
 * posts it to the configured analytics endpoint through one HttpBridgeClient held per service;
 * failures are only printed.
 */
package analytics

import app.bridge.EitriSuperApp
import app.bridge2.HttpBridgeClient
import io.ktor.client.engine.android.Android
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.pritafen.eitri.android.service.model.HttpCallParams
import tech.pritafen.eitri.android.service.model.HttpError

class AnalyticsService(val superApp: EitriSuperApp) {

    private val client = HttpBridgeClient(Android.create())

    fun getClient(): HttpBridgeClient = client

    fun sendEvent(model: DefaultAnalyticsModel) {
        // The endpoint is read on every call, so a config change applies to the next event.
        val analyticsApi = superApp.interceptor.getConfig().analyticsApi
        val superAppContext = superApp.superAppContext

        // Replaces any environment and eitriApp the caller set; appVersion, envKey and slug stay
        // null when superAppContext is null.
        model.environment = EnvironmentAnalyticsModel(
            eitriVersion = superApp.superAppService.version,
            appVersion = superAppContext?.version,
            envKey = superAppContext?.environmentKey
        )

        model.eitriApp = EitriAppAnalyticsModel(
            slug = superApp.superAppContext?.currentEitriAppContext?.slug
        )

        // sendEvent returns before the request runs; the post itself executes on the main
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                try {
                    getClient().execute(
                        HttpMethod.Post,
                        HttpCallParams(analyticsApi, model)
                    )

                } catch (e: HttpError) {
                    // HTTP errors log only the response status; any other exception is printed
                    // whole, and neither is rethrown.
                    println("AnalyticsService.sendEvent.error.status: ${e.response.status}")
                } catch (e: Exception) {
                    println("AnalyticsService.sendEvent.error: $e")
                }
            }
        }
    }
}
