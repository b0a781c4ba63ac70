/*
 * Wires the security layer into one Koin module, mostly singletons. Retrofit creates the login and
 * auth API interfaces; remote data sources wrap them, and repositories sit on top. The
 * keystore-backed preferences store supplies the local auth source and card password encryption.
 * The auth repository and the Dynatrace monitoring feed the API header provider. SecurityProvider
 * and CEABiometricManager are the only factories, so each injection builds a new one, while every
 * other definition is shared for the app's lifetime.
 */
package br.com.pelnenia.blackjack.ceapay.security.di

import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.security.data.CEASecurityConstants
import br.com.pelnenia.blackjack.ceapay.security.data.NetworkInterceptor
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.data.auth0.local.AuthLocalDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.auth0.remote.AuthApi
import br.com.pelnenia.blackjack.ceapay.security.data.auth0.remote.AuthRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.auth0.repository.AuthRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.security.data.login.remote.LoginApi
import br.com.pelnenia.blackjack.ceapay.security.data.login.remote.LoginRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.login.repository.UserDataRepositoryImpl
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.login.UserDataRepository
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import br.com.pelnenia.blackjack.ceapay.security.manager.BiometricCallback
import br.com.pelnenia.blackjack.ceapay.security.manager.CEABiometricManager
import br.com.pelnenia.blackjack.ceapay.security.monitoring.ApiMonitoring
import br.com.pelnenia.blackjack.ceapay.security.providers.ApiHeaders
import br.com.pelnenia.blackjack.ceapay.security.providers.ApiHeadersProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.DeepLinkDataProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.HeartbeatProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.KeyStoreProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.SecurityProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.UnicoSettingsProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.Encryption
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.SymmetricEncryption
import br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace.DynatraceApiProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace.DynatraceApiMonitoring
import br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace.IDynatraceApiProvider
import br.com.pelnenia.blackjack.ceapay.security.util.LockoutHelper
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Koin builds a definition only when it is first requested, so entries may depend on ones declared
 * further down, such as Retrofit at the end.
 */
val securityModule = module {

    single<KeyStoreProvider> {
        KeyStoreProvider(androidContext())
    }

    // Preferences are built on KeyStoreProvider, and this one instance backs AuthLocalDataSource
    // and CardPasswordEncrypt.
    single<PreferencesRepository> {
        PreferencesDataSource(
            context = androidContext(),
            keyStoreProvider = get()
        )
    }

    // Each get() is resolved by the constructor parameter's type, so the local source, remote
    // source and card password encryptor must all be declared in this module or another loaded
    // one.
    single<AuthRepository> {
        AuthRepositoryImpl(
            authLocalDataSource = get(),
            authRemoteDataSource = get(),
            cardPasswordEncrypt = get()
        )
    }

    // Retrofit's create returns a proxy that turns each annotated interface method into an HTTP
    // call on the Retrofit instance's base URL and client.
    single<LoginApi> {
        getRetrofit().create(LoginApi::class.java)
    }

    single<AuthApi> {
        getRetrofit().create(AuthApi::class.java)
    }

    single<UserDataRepository> {
        UserDataRepositoryImpl(
            remoteDataSource = get()
        )
    }

    single<LoginRemoteDataSource> {
        LoginRemoteDataSource(
            api = get()
        )
    }

    single<AuthRemoteDataSource> {
        AuthRemoteDataSource(
            auth = get()
        )
    }

    single<AuthLocalDataSource> {
        AuthLocalDataSource(
            preferencesRepository = get()
        )
    }

    single<IDynatraceApiProvider> {
        DynatraceApiProvider()
    }

    single<ApiMonitoring> {
        DynatraceApiMonitoring(dynatraceApiProvider = get())
    }

    // Headers are built from the auth repository's state and reported through the monitoring
    // binding, so both must resolve before any API header is produced.
    single<ApiHeaders> {
        ApiHeadersProvider(
            authRepository = get(),
            apiMonitoring = get()
        )
    }

    single<UserDataProvider> {
        UserDataProvider()
    }

    single<DeepLinkDataProvider> {
        DeepLinkDataProvider()
    }

    single<UnicoSettingsProvider> {
        UnicoSettingsProvider()
    }

    single<LockoutHelper> {
        LockoutHelper(
            context = androidContext()
        )
    }

    single<Encryption> {
        SymmetricEncryption()
    }

    // The encryptor is SymmetricEncryption, because that is the only Encryption bound here.
    single<CardPasswordEncrypt> {
        CardPasswordEncrypt(
            encryption = get(),
            preferences = get()
        )
    }

    single<HeartbeatProvider> {
        HeartbeatProvider(
            context = androidContext(),
            userDataProvider = get()
        )
    }

    // Because this is a factory, no SecurityProvider instance is shared between callers.
    factory<SecurityProvider> {
        SecurityProvider(
            context = androidContext()
        )
    }

    // Callers must pass parametersOf(fragment, callback) in exactly this order, since Koin
    // destructures parameters by position; leaving one out fails at injection time.
    factory<CEABiometricManager> { (parentFragment: Fragment, callback: BiometricCallback) ->
        CEABiometricManager(
            context = androidContext(),
            fragment = parentFragment,
            callback = callback,
            pref = get()
        )
    }

    single<Gson> { provideGson() }

    single<OkHttpClient> { provideHttpClient() }

    single<Retrofit> {
        provideRetrofit(gson = get(), client = get())
    }
}

/**
 * IDENTITY keeps JSON keys equal to Kotlin property names, so a property userName reads and writes
 * the key "userName" with no case conversion.
 */
private fun provideGson(): Gson {
    return GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .create()
}

private fun provideHttpClient(): OkHttpClient {
    val interceptor = HttpLoggingInterceptor()
    // At NONE the logging interceptor stays in the chain but writes nothing, so no request or
    // response body reaches the log.
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
    // Application interceptors run in the order they are added, so NetworkInterceptor sees each
    // request before the logger. The 30-second call timeout bounds the whole call, and the read
    // timeout limits each wait for data.
    return OkHttpClient.Builder()
        .addInterceptor(NetworkInterceptor())
        .addInterceptor(interceptor)
        .certificatePinner(providerSSLPinning())
        .callTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * Retrofit requires the base URL to end with a slash and throws IllegalArgumentException while
 * building if it does not.
 */
private fun provideRetrofit(
    gson: Gson,
    client: OkHttpClient
): Retrofit =
    Retrofit.Builder()
        .baseUrl(CEASecurityConstants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()

/**
 * Both pins apply to the same host, and a connection succeeds if any certificate in the chain
 * matches either one; if neither matches, OkHttp fails the call with SSLPeerUnverifiedException.
 */
private fun providerSSLPinning(): CertificatePinner =
    CertificatePinner.Builder()
        .add(CEASecurityConstants.HOST_PINNING, CEASecurityConstants.PINNING_V2)
        .add(CEASecurityConstants.HOST_PINNING, CEASecurityConstants.PINNING_V3)
        .build()
