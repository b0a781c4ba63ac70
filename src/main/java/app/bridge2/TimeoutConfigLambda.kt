package app.bridge2

import io.ktor.client.plugins.HttpTimeout

/** Applies the HTTP client's timeout as the request timeout. */
class TimeoutConfigLambda(private val httpService: HttpBridgeClient) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(cfg: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        // Limits the whole request, from connect to the end of the response, to the client's
        // timeoutMillis.
        cfg.requestTimeoutMillis = httpService.timeoutMillis
    }
}
