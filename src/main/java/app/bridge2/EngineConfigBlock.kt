/*
 * Configures a Ktor client on the OkHttp engine. It installs the timeout plugin with the bridge
 * client's request timeout and gives the engine an OkHttpClient that is already built.
 */
package app.bridge2

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import okhttp3.OkHttpClient

internal class EngineConfigBlock(
    private val engine: HttpBridgeClient,
    private val okHttpClient: OkHttpClient
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        // Timeout plugin
        config.install(HttpTimeout) {
            // The value is read when the block runs, so a later change to timeoutMillis doesn't
            // reach this client.
            requestTimeoutMillis = engine.timeoutMillis
        }

        // OkHttp engine config
        config.engine {
            preconfigured = okHttpClient
        }
    }
}
