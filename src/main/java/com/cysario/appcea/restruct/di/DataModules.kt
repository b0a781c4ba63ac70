/*
 * Registers the app's data-layer dependencies with Koin as singletons, each created lazily on
 * first lookup and then reused. dataModules binds JSON, cache, interceptor, remote and local data
 * sources and the repositories built on them, all resolved by interface type. serviceModules
 * builds the Retrofit GamificationService that both remote data sources receive by qualifier. Each
 * module resolves something from the other, so both must be loaded into the same Koin application
 * before any of these types is requested.
 */
package com.cysario.appcea.restruct.di

import br.com.pelnenia.appb2c.data.extension.addInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.cysario.appcea.data.client.RetrofitBuild
import com.cysario.appcea.data.client.ServiceInterceptor
import com.cysario.appcea.data.repository.QrcodeRespositoryImpl
import com.cysario.appcea.data.repository.QuizzRepositoryImpl
import com.cysario.appcea.data.source.SharedPreferencesCache
import com.cysario.appcea.data.source.local.quizz.QuizzLocalDataSource
import com.cysario.appcea.data.source.local.quizz.QuizzLocalDataSourceImpl
import com.cysario.appcea.data.source.remote.QrcodeRemoteDataSource
import com.cysario.appcea.data.source.remote.QrcodeRemoteDataSourceImpl
import com.cysario.appcea.data.source.remote.QuizzRemoteDataSource
import com.cysario.appcea.data.source.remote.QuizzRemoteDataSourceImpl
import com.cysario.appcea.data.source.remote.service.GamificationService
import com.cysario.appcea.data.util.InternalMoshi
import com.cysario.appcea.data.util.MoshiImpl
import com.cysario.domain.repository.QrcodeRepository
import com.cysario.domain.repository.QuizzRepository
import com.cysario.domain.storage.Cache
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object DataModules {

    /**
     * Holding the qualifier in one value keeps the service definition and the two data sources
     * that inject it under the same name.
     */
    private val gamificationService = "GamificationService"

    val dataModules = module {
        single<InternalMoshi> { MoshiImpl() }

        single<Cache> { SharedPreferencesCache(get(), get()) }

        single<Interceptor> { ServiceInterceptor(get()) }

        // Mappers are looked up by exact string qualifier, so a definition must be registered
        // under that same name, or Koin throws when this singleton is first resolved.
        single<QrcodeRemoteDataSource> {
            QrcodeRemoteDataSourceImpl(
                get(named(gamificationService)),
                get(named("EndMissionResponseToEndMissionResult"))
            )
        }

        single<QrcodeRepository> { QrcodeRespositoryImpl(get()) }

        single<QuizzRemoteDataSource> {
            QuizzRemoteDataSourceImpl(
                get(named(gamificationService)),
                get(named("QuizzResponseToQuizzResultMapper"))
            )
        }

        single<QuizzLocalDataSource> {
            QuizzLocalDataSourceImpl(get())
        }

        single<QuizzRepository> {
            QuizzRepositoryImpl(get(), get(), get(named("QuizzFieldToQuizzFieldBodyRequestMapper")))
        }
    }

    /**
     * Depends on the Interceptor bound in dataModules.
     */
    val serviceModules =
        module {
            // newBuilder gives a separate client that starts from the shared client's settings, so
            // inserting the interceptor here leaves RetrofitBuild.okHttpClient itself unchanged.
            single(qualifier = named(gamificationService)) {
                // the service interceptor goes first in the chain
                RetrofitBuild.okHttpClient.newBuilder()
                    .addInterceptor(0, get<Interceptor>())
                    .build()
                    .let { client ->
                        Retrofit.Builder()
                            .baseUrl("https://api.retail.example/")
                            .client(client)
                            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
                            .addConverterFactory(
                                MoshiConverterFactory.create(
                                    RetrofitBuild.moshiFactory()
                                )
                            )
                            .build()
                            .create(GamificationService::class.java)
                    }
            }
        }
}
