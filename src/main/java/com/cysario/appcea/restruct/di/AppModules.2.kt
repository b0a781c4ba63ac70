package com.cysario.appcea.restruct.di

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.pushNotification.HandlePushNotificationUseCase
import com.cysario.appcea.pushNotification.HandlePushNotificationUseCaseImpl
import com.cysario.appcea.pushNotification.NotificationsPreferenceHelper
import com.cysario.appcea.pushNotification.marketingCloud.MarketingCloudUtil
import com.cysario.appcea.refactoring.platform.logger.AndroidLogger
import com.cysario.appcea.restruct.util.resources.ResourcesColors
import com.cysario.appcea.restruct.util.resources.ResourcesDrawable
import com.cysario.appcea.restruct.util.resources.ResourcesStringLabel
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.appcea.util.volley.onSessionExpired.SessionExpiredFactory
import com.cysario.domain.boundary.IResourcesColors
import com.cysario.domain.boundary.IResourcesDrawable
import com.cysario.domain.boundary.IResourcesStringLabel
import com.cysario.domain.boundary.Logger
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    /**
     * Each single is built once per Koin container on first request and then shared; a factory
     * builds a new instance on every request.
     */
    val utilsModules: Module = module {
        single<Logger> {
            return@single AndroidLogger(get<Context>())
        }
        single<IResourcesStringLabel> {
            return@single ResourcesStringLabel(get<Context>())
        }
        single<IResourcesDrawable<Drawable>> {
            return@single ResourcesDrawable(get<Context>())
        }
        single<IResourcesColors> {
            return@single ResourcesColors()
        }
        // Needs the Application registered with Koin, and fails at resolution unless some loaded
        // module defines FirebaseCrashlytics.
        single<HandlePushNotificationUseCase> {
            return@single HandlePushNotificationUseCaseImpl(
                androidApplication().applicationContext,
                get<FirebaseCrashlytics>()
            )
        }

        // The two bare get() calls are resolved by the constructor's parameter types, so each of
        // those types needs exactly one binding.
        single {
            MarketingCloudUtil(
                androidContext(),
                get(),
                get()
            )
        }

        factory { NotificationsPreferenceHelper(androidContext()) }

        factory { SessionExpiredFactory() }
    }

    val viewModelModules: Module = module {
        // The definitions are objects with the (Scope, ParametersHolder) shape Koin expects for a
        // definition lambda.
        viewModel(definition = CacheViewModelDefinition)
        viewModel(definition = StepNpsViewModelDefinition)
    }

    val resourcesModule: Module = module {
        // Unscoped factory, so every resolution gets a fresh ResourcesView sharing the single
        // drawable resolver.
        factory {
            return@factory ResourcesView(get<Context>(), get<IResourcesDrawable<Drawable>>())
        }
    }
}
