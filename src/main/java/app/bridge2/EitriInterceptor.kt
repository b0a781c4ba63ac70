package app.bridge2

import tech.pritafen.eitri.android.service.model.EnvironmentModel

/**
 * The mini-app backend the machine talks to. Nothing in the app names it, so its rows come from
 * settings (system properties "eitri.envName", "eitri.configApi", "eitri.tag", "eitri.shareApi"
 * with a %s for the workspace id, and "eitri.analyticsApi"); an unset one is empty.
 */
class EitriInterceptor {

    /** The config endpoint (apiEnv), the tag sent with it and the workspace lookup (shareApi). */
    data class Environment(val apiEnv: String, val tag: String, val shareApi: String)

    val appContext: EnvironmentModel
        get() = getConfig()

    fun getConfig(): EnvironmentModel = EnvironmentModel(
        envName = setting("envName"),
        shareApi = setting("shareApi"),
        configApi = setting("configApi"),
        analyticsApi = setting("analyticsApi")
    )

    fun currentEnvironment(): Environment = getConfig().let {
        Environment(apiEnv = it.configApi, tag = setting("tag"), shareApi = it.shareApi)
    }

    private fun setting(name: String): String = System.getProperty("eitri.$name").orEmpty()
}
