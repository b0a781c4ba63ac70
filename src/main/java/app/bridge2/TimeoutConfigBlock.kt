/*
 * Sets a per-request timeout capability from the bridge client's timeoutMillis, read each time the
 * block runs.
 */
package app.bridge2

import io.ktor.client.plugins.HttpTimeout

internal class TimeoutConfigBlock(
    private val engine: HttpBridgeClient
) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = engine.timeoutMillis
    }
}
