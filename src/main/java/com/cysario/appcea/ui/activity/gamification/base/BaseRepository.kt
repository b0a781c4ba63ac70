/*
 * Builds Retrofit clients for the gamification API. Each client is derived from the Koin-provided
 * "authOkHttpClient", gets a NetworkInterceptor carrying the given headers and one-minute read and
 * connect timeouts, and uses Gson and RxJava 2 adapters. Every build also installs a process-wide
 * RxJava error handler, replacing whatever handler was set before.
 */
package com.cysario.appcea.ui.activity.gamification.base

import androidx.compose.runtime.internal.StabilityInferred
import br.com.pelnenia.appb2c.data.extension.addInterceptor
import com.cysario.appcea.ui.activity.gamification.network.NetworkEndpoints
import com.cysario.appcea.ui.activity.gamification.network.NetworkInterceptor
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@StabilityInferred(parameters = 0)
open class BaseRepository {

    /**
     * Undeliverable, IO, socket and interruption errors are swallowed. NullPointerException and
     * IllegalStateException go to the current thread's uncaught handler, and any other error is
     * dropped after its message is read.
     */
    private fun errorConfig() {
        //TODO: Melhorar a Handler de erro atual.
        val errorHandler: (Throwable) -> Unit = { e: Throwable ->
            when (e) {
                is UndeliverableException -> Unit
                is IOException -> Unit
                is SocketException -> Unit
                is InterruptedException -> Unit
                is NullPointerException, is IllegalStateException -> {
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
                }
                else -> e.message
            }
        }
        RxJavaPlugins.setErrorHandler(errorHandler)
    }
    private fun httpClientAndInterceptor(listHeader: List<Pair<String, String>>, headers: Map<String, String>? = null): OkHttpClient {
        errorConfig()

        val interceptor = NetworkInterceptor(listHeader, headers)
        // newBuilder below derives a new client that shares the injected client's connection pool
        // and dispatcher, so the shared instance keeps its own settings.
        val client = KoinJavaComponent.inject<OkHttpClient>(OkHttpClient::class.java, named("authOkHttpClient")).value

        return client.newBuilder()
            .addInterceptor(0, interceptor)
            .readTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Uses NetworkEndpoints.missionHost as base URL and passes no header map to the interceptor.
     */
    fun getRetrofit(listHeader: List<Pair<String, String>>): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetworkEndpoints.missionHost)
            .client(httpClientAndInterceptor(listHeader))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Uses the given base URL and hands the header pairs to the interceptor both as a list and as
     * a map. toMap keeps the last value per key, so [("a","1"),("a","2")] gives {a=2}.
     */
    fun getRetrofit(baseUrl: String, listHeader: List<Pair<String, String>>): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(httpClientAndInterceptor(listHeader, listHeader.toMap()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

}
