/*
 * Builds the Koin modules for the showcase search feature. It registers a Retrofit client under a
 * qualifier, the service interfaces created from it, the repositories, a view model, a router and
 * an autocomplete manager. Each repository and the manager parses the FeatureSearch settings from
 * remote config each time it is created. The router and the manager need values passed in when
 * they are injected.
 */
package com.cysario.appcea.refactoring.feature.showcase.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.data.repository.AppApi
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseRepository
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseService
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseServiceNew
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteManagement
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteViewModel
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.api.AutoCompleteRepository
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.api.AutoCompleteService
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseAnalytics
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseRouter
import com.cysario.appcea.util.SessionManager
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Used both as the Koin qualifier for the search Retrofit client and as the remote config key for
 * the FeatureSearch JSON.
 */
const val SEARCH = "search"
private val retrofitModule = module {
    // A single, so every service below shares one client.
    single(named(SEARCH)) {
        AppApi.getApiService("https://store.example/")
    }
}

private val serviceModule = module {
    single { get<Retrofit>(named(SEARCH)).create(ShowcaseService::class.java) }

    // This qualifier is not declared in these modules, so another loaded module must provide it or
    // resolution fails.
    single { get<Retrofit>(named("awsGatewayMoshiRetrofit")).create(ShowcaseServiceNew::class.java) }

    single { get<Retrofit>(named(SEARCH)).create(AutoCompleteService::class.java) }

}

private val repositoryModule = module {
    factory {
        // A factory, so each injection builds a new repository and parses the config string again.
        ShowcaseRepository(
            service = get(),
            featureSearch = Gson().fromJson<FeatureSearch>(
                get<FirebaseRemoteConfigProvider>().getString(SEARCH),
                object : TypeToken<FeatureSearch>() {}.type
            ),
            sessionManager = get<SessionManager>()
        )
    }

    factory {
        AutoCompleteRepository(
            service = get(),
            featureSearch = Gson().fromJson<FeatureSearch>(
                get<FirebaseRemoteConfigProvider>().getString(SEARCH),
                object : TypeToken<FeatureSearch>() {}.type
            )
        )
    }
}

private val viewModelModule = module {
    factory {
        AutoCompleteViewModel(
            repository = get()
        )
    }
}

private val routerModule = module {
    // The activity must be passed as a parameter when injecting, because the router cannot be
    // resolved without it.
    factory { (activity: FragmentActivity) ->
        ShowcaseRouter(
            activity = activity
        )
    }
}

private val management = module {
    single { ShowcaseAnalytics(get<Analytics>()) }

    // Parameters bind by position, so callers pass the owner first and then the context.
    factory { (owner: LifecycleOwner, context: Context) ->
        AutoCompleteManagement(
            lifecycle = owner,
            context = context,
            viewModel = get(),
            featureSearch = Gson().fromJson<FeatureSearch>(
                get<FirebaseRemoteConfigProvider>().getString(SEARCH),
                object : TypeToken<FeatureSearch>() {}.type
            )
        )
    }

}

/**
 * Service bindings depend on retrofitModule, so load these modules together.
 */
fun loadShowcaseModules() = arrayOf<Module>(retrofitModule, serviceModule, repositoryModule, viewModelModule, routerModule, management)
