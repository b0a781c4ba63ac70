/*
 * Koin wiring for the shop feature: a Retrofit-built ShopService, a single ShopRepository over it,
 * and a ShopListViewModel factory that takes navigation args. loadShopModules returns all three
 * modules for registration.
 */
package com.cysario.appcea.refactoring.feature.shop.di

import com.cysario.appcea.refactoring.feature.shop.ShopListFragmentArgs
import com.cysario.appcea.refactoring.feature.shop.ShopListViewModel
import com.cysario.appcea.refactoring.feature.shop.api.ShopRepository
import com.cysario.appcea.refactoring.feature.shop.api.ShopService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val serviceModule = module {
    single {
        // Needs a Retrofit instance qualified as "search", which none of these modules defines.
        get<Retrofit>(named("search")).create(ShopService::class.java)
    }
}

private val repositoryModule = module {

    single {
        ShopRepository(service = get())
    }
}
private val viewModelModule = module {

    // Yields a fresh view model per request, so callers must pass ShopListFragmentArgs as a
    // parameter.
    factory { (args: ShopListFragmentArgs) ->
        ShopListViewModel(repository = get(), args)
    }
}

fun loadShopModules(): Array<Module> = arrayOf(serviceModule, repositoryModule, viewModelModule)
