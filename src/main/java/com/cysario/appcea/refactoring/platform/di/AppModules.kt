/*
 * Registers the app's shared dependencies in one Koin module, which must be loaded for any of them
 * to be injected. Each single is built once, lazily, on first request, and then shared; each
 * factory builds a new value every time it is requested. Several definitions resolve others from
 * the same container with get(), so types such as SessionManager, SessionHeaders and the header
 * map must all stay registered for their dependents to be built.
 */
package com.cysario.appcea.refactoring.platform.di

import com.criteo.events.EventService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.BackgroundForegroundObserver
import com.cysario.appcea.ProcessLifecycleObserver
import com.cysario.appcea.Retrofit
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.refactoring.platform.logger.AndroidLogger
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import com.cysario.appcea.refactoring.platform.network.addConverters
import com.cysario.appcea.refactoring.platform.network.retrofitBuilder
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network.PromoterService
import com.cysario.appcea.ui.util.CEAAppReview
import com.cysario.appcea.util.NavBarAnalytics
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.abp.Abp
import com.cysario.appcea.util.abp.AbpImpl
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.tracking.inappmessage.InAppMessageTracking
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.firebase.FeatureToggle
import ela.cea.app.common.Network
import androidx.work.WorkManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.Headers.Companion.toHeaders
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModules {

    val utilsModules = module {
        single { TrustNetwork() }
        single { AndroidLogger(get()) }
        single { Network() }
        single { SessionManager.getInstance(androidContext()) }
        single { SessionHeaders(get()) }

        single {
            FirebaseCrashlytics.getInstance()
        }

        single { FeatureToggle(androidContext()).newInstance() }
        single { SessionFirebaseManager.getInstance(androidContext()) }
        single { FirebaseAnalytics.getInstance(androidContext()) }
        single {
            val sessionManager = get<SessionManager>()
            // Built once from the session user as it stands on first resolution, so customer id
            // and email are null if nobody is logged in then and do not follow later logins.
            EventService(
                androidContext(),
            ).apply {
                setCountry("BR")
                setLanguage("pt")
                setCustomerId(sessionManager.user?.userToken)
                setEmail(sessionManager.user?.email)
            }
        }
        single { TrackingUtils.newInstance(androidContext(), get()) }
        factory { get<SessionHeaders>().get() }
        // Each injection gets its own Job, so cancelling one consumer's scope does not cancel the
        // scopes held by others.
        factory { CoroutineScope(Dispatchers.IO + Job()) }
        single {
            // Read only once, when this single is first created, so the client keeps those headers
            // even if the session headers change afterwards.
            val headers: Map<String, String>? = get()
            retrofitBuilder("https://mobile.shop.example/")
                        .addCallAdapterFactory(CoroutineCallAdapterFactory()).addConverters()
                .client(Retrofit.httpClientAndInterceptor(headers?.toHeaders()))
                .build()
                .create(PromoterService::class.java)
        }
        single { CartController() }
        single { FirebaseRemoteConfigProvider() }
        single { CEAAppReview() }
        single { WorkManager.getInstance(androidApplication()) }
        single { ProcessLifecycleObserver(get()) }
        single { BackgroundForegroundObserver() }
        single { InAppMessageTracking(get()) }
        // Bound to the Abp interface, so callers must request Abp rather than AbpImpl.
        single<Abp> { AbpImpl(androidApplication()) }
        single { NavBarAnalytics(get()) }
    }
}
