/*
 * Function object for Ktor's per-request timeout block that sets the request timeout to the given
 * milliseconds.
 */
package app.bridge2

import io.ktor.client.plugins.HttpTimeout

class RequestTimeoutSetter(private val timeoutMillis: Long) :
    (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = timeoutMillis
    }
}
