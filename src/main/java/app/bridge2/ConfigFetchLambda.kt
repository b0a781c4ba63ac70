package app.bridge2

import io.ktor.http.HttpMethod
import tech.pritafen.eitri.android.service.model.EnvironmentModel
import tech.pritafen.eitri.android.service.model.HttpCallParams

/** Sends a GET to the environment's config API URL, formatted with the two
 *  given values, and returns the response data. */
class ConfigFetchLambda(private val owner: EnvironmentService, private val env: EnvironmentModel, private val appName: String, private val platform: String) : suspend () -> Any? {
    /**
     * configApi is a format string: appName fills the first placeholder and platform the second.
     * Only the response data is returned.
     */
    override suspend fun invoke(): Any? =
        owner.engine.execute(HttpMethod.Get, HttpCallParams(url = String.format(env.configApi, appName, platform))).data
}
