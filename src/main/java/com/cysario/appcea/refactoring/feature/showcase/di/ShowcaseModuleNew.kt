/*
 * Registers a Koin factory that builds a new ShowcaseViewModelNew for each request. The caller
 * supplies the config and the wishlist controller when it asks for one, and all other dependencies
 * come from the container.
 */
package com.cysario.appcea.refactoring.feature.showcase.di

import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.refactoring.feature.showcase.enums.ShowcaseConfig
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseViewModelNew
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The factory parameters are destructured by position, so callers must pass the ShowcaseConfig
 * first and the WishlistController second.
 */
private val viewModelModule = module {

    // The config and the wishlist controller are passed in as parameters by the caller.
    factory { (showcaseConfig: ShowcaseConfig, wishlistController: WishlistController) ->
        ShowcaseViewModelNew(
            repository = get(),
            resources = androidContext().resources,
            config = showcaseConfig,
            wishListController = wishlistController,
            sessionManager = get(),
            promoterUseCase = get(),
            contentRepository = get(),
            ceaPayMenuClickUseCase = get(),
            showcaseAnalytics = get()
        )
    }

}

/**
 * Exposes the private module as an array so it can be loaded into Koin; the array now holds this
 * one module.
 */
fun loadShowcaseNewModules() = arrayOf(
    viewModelModule
)
