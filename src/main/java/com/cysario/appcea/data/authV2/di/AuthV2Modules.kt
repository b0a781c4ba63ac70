/*
 * Registers with Koin the authenticated HTTP stack: an OkHttp client with token, ABP and logging
 * interceptors, a Retrofit built on that client, the access-token service created from it, and the
 * token use cases, repository and local data source wired by constructor injection. Every binding
 * is a single, so each object is built once per Koin context, on first resolution. Declaration
 * order does not matter, because each get() is resolved only when its owner is first created.
 */
package com.cysario.appcea.data.authV2.di

import com.cysario.appcea.data.authV2.interceptors.AbpInterceptor
import com.cysario.appcea.data.authV2.interceptors.OkHttpClientLoggingInterceptorV2
import com.cysario.appcea.data.authV2.interceptors.OkHttpClientNetworkInterceptorV2
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCaseImpl
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetBasicAuthenticationByEnvironment
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetBasicAuthenticationByEnvironmentImpl
import com.cysario.appcea.data.authV2.security.accessToken.domain.SaveUserTokenUseCase
import com.cysario.appcea.data.authV2.security.accessToken.domain.SaveUserTokenUseCaseImpl
import com.cysario.appcea.data.authV2.security.accessToken.domain.ShouldReturnSessionExpiredUseCase
import com.cysario.appcea.data.authV2.security.accessToken.domain.ShouldReturnSessionExpiredUseCaseImpl
import com.cysario.appcea.data.authV2.security.accessToken.local.AccessTokenLocalDataSourceV2
import com.cysario.appcea.data.authV2.security.accessToken.local.SensediaAccessTokenLocalDataSourceV2Impl
import com.cysario.appcea.data.authV2.security.accessToken.repository.AccessTokenRepository
import com.cysario.appcea.data.authV2.security.accessToken.repository.AccessTokenRepositoryImpl
import com.cysario.appcea.data.authV2.security.accessToken.service.AccessTokenService
import com.cysario.appcea.data.authV2.security.certificate.GetCertificateKey
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Returns a one-element array, so a caller loading these modules into Koin gets only the getAuthV2
 * module.
 */
fun getAuthV2Modules(): Array<Module> {
    return listOf(getAuthV2()).toTypedArray()
}


/**
 * The token-carrying client every other client derives from, its Retrofit, and the OAuth token
 * parts the interceptor uses. The endpoints that answer a local 440 are not in the tree, so the
 * list starts empty and no call is answered 440.
 */
fun getAuthV2(): Module = module {
    // OkHttp runs application interceptors in the order they are added. The token interceptor
    // edits the request first, then the ABP header is added, and logging sees the result. Timeouts
    // are 10 seconds for connect and write and 30 seconds for read. Abp and
    // FirebaseRemoteConfigProvider must come from another loaded module, or resolving this client
    // fails.
    single<OkHttpClient>(named(DataModuleConstants.SENSEDIA_AUTH_CLIENT_QUALIFIER_NAME)) {
        OkHttpClient.Builder()
            .addInterceptor(OkHttpClientNetworkInterceptorV2())
            .addInterceptor(AbpInterceptor(get(), get()))
            .addInterceptor(OkHttpClientLoggingInterceptorV2().interceptor)
            .connectTimeout(DataModuleConstants.TIMEOUT_TIME_LIMIT, TimeUnit.SECONDS)
            .writeTimeout(DataModuleConstants.TIMEOUT_TIME_LIMIT, TimeUnit.SECONDS)
            .readTimeout(DataModuleConstants.READ_TIMEOUT_TIME_LIMIT, TimeUnit.SECONDS)
            .build()
    }

    // The client is looked up by the same qualifier string it was registered under. A mismatch
    // would make Koin fail to find it. The base URL ends in a slash, which Retrofit's baseUrl
    // requires.
    single<Retrofit>(named(DataModuleConstants.SENSEDIA_AUTH_RETROFIT_QUALIFIER_NAME)) {
        Retrofit.Builder()
            .baseUrl(DataModuleConstants.SENSEDIA_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(get(named(DataModuleConstants.SENSEDIA_AUTH_CLIENT_QUALIFIER_NAME)))
            .build()
    }

    // Built from the qualified Retrofit, so requests made by this service also pass through the
    // token and ABP interceptors above.
    single<AccessTokenService> {
        get<Retrofit>(named(DataModuleConstants.SENSEDIA_AUTH_RETROFIT_QUALIFIER_NAME))
            .create(AccessTokenService::class.java)
    }
    single<GetBasicAuthenticationByEnvironment> { GetBasicAuthenticationByEnvironmentImpl() }
    single<AccessTokenRepository> { AccessTokenRepositoryImpl(get(), get()) }
    single<AccessTokenLocalDataSourceV2> { SensediaAccessTokenLocalDataSourceV2Impl(get()) }
    single<SaveUserTokenUseCase> { SaveUserTokenUseCaseImpl(get(), get()) }
    single<GetAccessTokenUseCase> { GetAccessTokenUseCaseImpl(get(), get(), get(), get(), get()) }
    single<ShouldReturnSessionExpiredUseCase> { ShouldReturnSessionExpiredUseCaseImpl(get(), emptyList()) }
    single { GetCertificateKey() }
}
