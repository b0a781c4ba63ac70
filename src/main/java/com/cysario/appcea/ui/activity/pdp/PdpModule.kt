/*
 * Registers the product detail page's dependencies in a Koin module, which Koin builds lazily the
 * first time each type is requested. Requests flow from the two view models through use cases and
 * repositories to Retrofit services. Each service is created from a Retrofit instance looked up by
 * its string qualifier. The view models and analytics are factories, so every injection gets a new
 * object. Use cases, repositories and services are singles, so one instance is shared by every
 * view model for the container's lifetime. Every type fetched with get() must also be registered
 * in the same Koin application, or resolution fails when the consuming definition is first built.
 */
package com.cysario.appcea.ui.activity.pdp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.SessionManager as CoreSessionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.ui.activity.pdp.analytics.pdp.PdpAnalytics
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionAnalytics
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionViewModel
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository
import com.cysario.appcea.ui.activity.pdp.repository.ProductRepository
import com.cysario.appcea.ui.activity.pdp.repository.ProductReviewRepository
import com.cysario.appcea.ui.activity.pdp.repository.WishlistRepository
import com.cysario.appcea.ui.activity.pdp.service.ProductRecommendationService
import com.cysario.appcea.ui.activity.pdp.service.ProductReviewService
import com.cysario.appcea.ui.activity.pdp.service.ProductService
import com.cysario.appcea.ui.activity.pdp.service.WishlistService
import com.cysario.appcea.ui.activity.pdp.usecase.BuyUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.BuyUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.GetProductLookUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.GetProductLookUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.GetProductUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.GetProductUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.PdpRecommendationUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.PdpRecommendationUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.ProductReviewUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.ProductReviewUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.SelectSizeUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.SelectSizeUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.SimulateShippingUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.SimulateShippingUseCaseImpl
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistUseCaseImpl
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val pdpModule = module {
    //ViewModel
    factory {
        // The untyped get() calls rely on Kotlin inferring each dependency's type from its
        // constructor parameter. The dispatchers are fixed here rather than resolved from the
        // container. A SavedStateHandle must be obtainable from the container when this factory
        // runs.
        PdpViewModel(
            savedStateHandle = get(),
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main,
            sessionManager = get(),
            getProductUseCase = get(),
            buyUseCase = get(),
            simulateShippingUseCase = get(),
            getPaymentMethodInfoUseCase = get(),
            trackingUtils = get(),
            remoteConfig = get(),
            pdpRecommendationUseCase = get(),
            wishlistUseCase = get(),
            getCeaPayUserStatusUseCase = get(),
            reviewUseCase = get(),
            pdpAnalytics = get(),
            navBarAnalytics = get(),
            productOpinionAnalytics = get(),
            ceaPayMenuClickUseCase = get(),
            getProductLookUseCase = get(),
            selectSizeUseCase = get()
        )
    }

    factory {
        // Gets its review use case and opinion analytics from the same definitions the detail view
        // model uses, but each gets its own factory-built analytics object.
        ProductOpinionViewModel(
            savedStateHandle = get<SavedStateHandle>(),
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main,
            reviewUseCase = get<ProductReviewUseCase>(),
            productOpinionAnalytics = get<ProductOpinionAnalytics>()
        )
    }

    // BuyUseCaseImpl receives the app's util SessionManager, while the wishlist use case and
    // ProductRepository receive the core one aliased as CoreSessionManager. These are two separate
    // bindings.
    single<BuyUseCase> {
        BuyUseCaseImpl(
            sessionManager = get<SessionManager>(),
            productRepository = get<ProductRepository>(),
        )
    }

    // Shares the single ProductRepository with the buy and shipping use cases.
    single<GetProductUseCase> {
        GetProductUseCaseImpl(
            productRepository = get<ProductRepository>(),
        )
    }

    // Talks to the recommendation service directly, with no repository in between.
    single<PdpRecommendationUseCase> {
        PdpRecommendationUseCaseImpl(
            productRecommendationService = get<ProductRecommendationService>(),
            sessionManager = get<SessionManager>()
        )
    }

    single<SimulateShippingUseCase> {
        SimulateShippingUseCaseImpl(
            productRepository = get<ProductRepository>()
        )
    }

    single<WishlistUseCase> {
        // Combines the remote wishlist repository with the locally persisted pending list. It
        // reports through the Crashlytics instance resolved from the container.
        WishlistUseCaseImpl(
            wishlistRepository = get<WishlistRepository>(),
            sessionManager = get<CoreSessionManager>(),
            pendingWishlist = get<PendingWishlistRepository>(),
            firebaseCrashlytics = get<FirebaseCrashlytics>()
        )
    }

    single<ProductReviewUseCase> {
        ProductReviewUseCaseImpl(
            repository = get<ProductReviewRepository>()
        )
    }

    single<GetProductLookUseCase> {
        GetProductLookUseCaseImpl(
            productRecommendationService = get<ProductRecommendationService>()
        )
    }

    single<SelectSizeUseCase> {
        // Depends only on remote config, so its behaviour comes from configuration values rather
        // than network calls made here.
        SelectSizeUseCaseImpl(
            remoteConfig = get<FirebaseRemoteConfigProvider>()
        )
    }

    //Repository
    single<ProductRepository> {
        // One instance backs three use cases, so any state it keeps is seen by all of them.
        ProductRepository(
            sessionManager = get<CoreSessionManager>(),
            productService = get<ProductService>()
        )
    }

    single<WishlistRepository> {
        WishlistRepository(
            service = get<WishlistService>(),
            sessionManager = get<SessionManager>()
        )
    }
    single<PendingWishlistRepository> {
        // Stored under a fixed preferences file name in private mode. Pending entries survive app
        // restarts and stay readable only by this app.
        PendingWishlistRepository(
            preferences = androidContext().getSharedPreferences("CeAPendingWishlist", Context.MODE_PRIVATE)
        )
    }

    // The single review repository wraps the review service and is handed to
    // ProductReviewUseCaseImpl.
    single<ProductReviewRepository> {
        ProductReviewRepository(
            service = get<ProductReviewService>(),
        )
    }

    single<ProductReviewRepository> {
        ProductReviewRepository(
            service = get<ProductReviewService>(),
        )
    }

    //Service
    single { get<Retrofit>(named("bffBaseRetrofit")).create(ProductService::class.java) }

    // The qualifier string must match the name the Retrofit instance was registered under,
    // otherwise lookup fails. Each named instance can carry its own base URL and converter.
    single {
        get<Retrofit>(
            qualifier = named("awsGatewayMoshiRetrofit")
        ).create(ProductRecommendationService::class.java)
    }

    // Uses the Retrofit instance named authRetrofit, while the product service uses
    // bffBaseRetrofit and recommendations and reviews use the two AWS gateway instances.
    single {
        get<Retrofit>(
            qualifier = named("authRetrofit")
        ).create(WishlistService::class.java)
    }

    single {
        get<Retrofit>(
            qualifier = named("awsGatewayGsonRetrofit")
        ).create(ProductReviewService::class.java)
    }

    // Analytics
    factory {
        // As a factory, each consumer gets a fresh PdpAnalytics wrapping the shared Analytics and
        // session manager.
        PdpAnalytics(
            analytics = get<Analytics>(),
            sessionManager = get<SessionManager>()
        )
    }

    factory {
        // Built only from Analytics, with no session lookup, unlike PdpAnalytics.
        ProductOpinionAnalytics(analytics = get<Analytics>())
    }
}
