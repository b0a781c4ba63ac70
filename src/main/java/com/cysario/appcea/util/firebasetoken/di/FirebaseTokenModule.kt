/*
 * Koin wiring for the token feature: one shared API client, plus a repository and a use case
 * created anew on each injection. Because the repository is a factory, the search feature settings
 * are parsed from remote config each time it is resolved. Each new instance therefore reflects the
 * config value read at that moment.
 */
package com.cysario.appcea.util.firebasetoken.di

import br.com.pelnenia.appb2c.data.repository.AppApi
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.util.firebasetoken.data.remote.FirebaseTokenApi
import com.cysario.appcea.util.firebasetoken.data.respository.FirebaseTokenRepository
import com.cysario.appcea.util.firebasetoken.data.respository.FirebaseTokenRepositoryImpl
import com.cysario.appcea.util.firebasetoken.domain.usecase.FirebaseTokenUseCase
import com.cysario.appcea.util.firebasetoken.domain.usecase.FirebaseTokenUseCaseImpl
import org.koin.dsl.module

private val serviceModule = module {
    single<FirebaseTokenApi> {
        AppApi.getApiService("https://api.example/").create(FirebaseTokenApi::class.java)
    }

}

private val repositoryModule = module {
    factory<FirebaseTokenRepository> {
        val firebaseTokenApi = get<FirebaseTokenApi>()
        val remoteConfig = get<FirebaseRemoteConfigProvider>()

        val searchType = object : TypeToken<FeatureSearch>() {}.type
        // Gson returns null for an empty string, which is why the repository accepts a nullable
        // FeatureSearch.
        val searchFeature = Gson().fromJson<FeatureSearch>(
            remoteConfig.getString("search"),
            searchType
        )

        FirebaseTokenRepositoryImpl(
            firebaseTokenApi = firebaseTokenApi,
            featureSearch = searchFeature
        )
    }

    factory<FirebaseTokenUseCase> {
        FirebaseTokenUseCaseImpl(
            repository = get()
        )
    }
}

/**
 * Returns both modules together so they can be registered when Koin starts.
 */
fun loadFirebaseTokenModules() = arrayOf(serviceModule, repositoryModule)
