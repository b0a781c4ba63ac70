/*
 * Talks to the current environment's backend. fetchConfiguration posts the app id, version and tag
 * to the environment API and parses the reply into an environment configuration. getShareLink
 * resolves a share link through the environment's share API. Both use the single HttpBridgeClient
 * built here on Ktor's Android engine, and both read the environment from the super app's
 * interceptor at call time.
 */
package app.bridge2

import app.bridge.EitriSuperApp
import app.deeplink.GsonFactory
import com.google.gson.JsonObject
import io.ktor.client.engine.android.Android
import io.ktor.http.HttpMethod
import tech.pritafen.eitri.android.service.model.ConfigureEitriEnvironmentResponse
import tech.pritafen.eitri.android.service.model.HttpCallParams
import tech.pritafen.eitri.android.service.model.HttpConfig

class EnvironmentService(private val superApp: EitriSuperApp) {
    val engine = HttpBridgeClient(Android.create())

    suspend fun fetchConfiguration(appId: String, eitriVersion: String?): ConfigureEitriEnvironmentResponse? {
        val config = superApp.interceptor.currentEnvironment()
        return try {
            // Cached per appId under "envConf-$appId", so later calls reuse the stored body; with
            // no cacheStore no request is made.
            val body = superApp.cacheStore?.getOrFetch("envConf-$appId") {
                engine.execute(
                    method = HttpMethod.Post,
                    params = HttpCallParams(
                        url = config.apiEnv,
                        config = HttpConfig(headers = JsonObject().apply {
                            addProperty("Content-Type", "application/json")
                            addProperty("charset", "UTF-8")
                        }),
                        data = JsonObject().apply {
                            addProperty("appId", appId)
                            // Dashes in the version become dots, so "1-2-0" is sent as "1.2.0". A
                            // null version leaves the field out.
                            if (eitriVersion != null) addProperty("eitriVersion", eitriVersion.replace("-", "."))
                            addProperty("tag", config.tag)
                        }
                    )
                ).data
            }

            // With no cacheStore the body is null, and Gson returns null for a null string, so the
            // result is null too.
            GsonFactory.create().fromJson(
                body,
                ConfigureEitriEnvironmentResponse::class.java
            )
        } catch (e: Exception) {
            // Any network or parse failure is logged and returns null instead of
            // propagating.
            e.printStackTrace()
            null
        }
    }

    /**
     * share fills the environment's shareApi format string. Unlike fetchConfiguration, errors from
     * this request reach the caller.
     */
    suspend fun getShareLink(share: String?) = engine.execute(
        method = HttpMethod.Get,
        params = HttpCallParams(
            url = superApp.interceptor.currentEnvironment().shareApi.format(share)
        )
    )


}
