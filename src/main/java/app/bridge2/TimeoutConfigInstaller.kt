/*
 * Installs Ktor's timeout plugin on a client config for any engine, using the bridge client's
 * timeoutMillis as the request timeout.
 */
package app.bridge2

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout

internal class TimeoutConfigInstaller(
    private val engine: HttpBridgeClient
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(HttpTimeout) {
            requestTimeoutMillis = engine.timeoutMillis
        }
    }
}
