/*
 * Makes the Ktor OkHttp engine reuse an already built OkHttpClient as its preconfigured client.
 */
package app.bridge2

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

class OkHttpConfigLambda(private val okHttpClient: OkHttpClient) : (OkHttpConfig) -> Unit {
    override fun invoke(cfg: OkHttpConfig) {
        cfg.preconfigured = okHttpClient
    }
}
