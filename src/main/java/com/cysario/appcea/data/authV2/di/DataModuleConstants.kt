/*
 * Qualifier names, base URL and timeout values in seconds, used by the Koin module that builds the
 * authenticated client.
 */
package com.cysario.appcea.data.authV2.di

internal object DataModuleConstants {

    const val SENSEDIA_AUTH_RETROFIT_QUALIFIER_NAME = "authRetrofit"

    const val SENSEDIA_AUTH_CLIENT_QUALIFIER_NAME = "authOkHttpClient"

    const val SENSEDIA_BASE_URL = "https://api-ecom.shop.example/"

    const val TIMEOUT_TIME_LIMIT = 10L

    const val READ_TIMEOUT_TIME_LIMIT = 30L
}
