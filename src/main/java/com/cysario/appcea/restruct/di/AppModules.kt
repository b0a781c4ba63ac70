/*
 * Registers Koin definitions that bind the app's Context-backed helpers to domain interfaces, list
 * the missions view models and supply a view resource helper. Helpers take the Context Koin was
 * started with, so startKoin must set androidContext before any of them resolve. resourcesModule
 * relies on the drawable binding in utilsModules, so both modules must be loaded together. Singles
 * share one instance across the graph, while factory entries build a new object on each lookup.
 */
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
     * Singles here are built lazily on first lookup, then shared; the interface in angle brackets
     * is the key callers must request, not the concrete class.
     */
    val utilsModules: Module = module {
        single<Logger> {
            return@single AndroidLogger(get<Context>())
        }
        single<IResourcesStringLabel> {
            return@single ResourcesStringLabel(get<Context>())
        }
        // The type argument is part of the key, so callers must ask for
        // IResourcesDrawable<Drawable> exactly; any other type argument does not match this
        // binding.
        single<IResourcesDrawable<Drawable>> {
            return@single ResourcesDrawable(get<Context>())
        }
        single<IResourcesColors> {
            return@single ResourcesColors()
        }
        // androidApplication() fails if the Context given to Koin is not an Application;
        // FirebaseCrashlytics has to be defined in another loaded module.
        single<HandlePushNotificationUseCase> {
            return@single HandlePushNotificationUseCaseImpl(
                androidApplication().applicationContext,
                get<FirebaseCrashlytics>()
            )
        }

        // Bound under its concrete class; both get() calls take their types from the constructor's
        // parameters.
        single {
            MarketingCloudUtil(
                androidContext(),
                get(),
                get()
            )
        }

        // A new helper on every lookup, none shared.
        factory { NotificationsPreferenceHelper(androidContext()) }

        factory { SessionExpiredFactory() }
    }

    /**
     * Every view model of the missions screens, each built by its definition beside this file,
     * which resolves the constructor's dependencies from the scope.
     */
    val viewModelModules: Module = module {
        // Definitions written with parentheses are constructed once when this module is built; the
        // others are passed as the values they name.
        viewModel(definition = CacheViewModelDefinition)
        viewModel(definition = MissionsStepManagerViewModelDefinition())
        viewModel(definition = MissionsQrcodeManagerViewModelFactory)
        viewModel(definition = QuizzStartViewModelFactory)
        viewModel(definition = QuizzOnboardingViewModelFactory)
        viewModel(definition = StepTextInputViewModelFactory)
        viewModel(definition = CelebrationViewModelFactory)
        viewModel(definition = CelebrationDialogViewModelFactory)
        viewModel(definition = StepDropDownViewModelFactory)
        viewModel(definition = StepNpsViewModelDefinition)
        viewModel(definition = StepImageSelectionViewModelDefinition())
        viewModel(definition = StepBrandSelectionViewModelDefinition())
        viewModel(definition = StepTextSelectionViewModelDefinition())
        viewModel(definition = StepInfoViewModelDefinition())
        viewModel(definition = StepRattingViewModelDefinition())
        viewModel(definition = StepRattingListViewModelDefinition())
        viewModel(definition = StepDragInDropViewModelDefinition())
        viewModel(definition = StepYesNoViewModelDefinition())
        viewModel(definition = QrMapViewModelDefinition())
        viewModel(definition = QrStartViewModelDefinition())
        viewModel(definition = QrIntroductionViewModelDefinition())
        viewModel(definition = QrInfoActionViewModelDefinition())
        viewModel(definition = QrInfoButtonViewModelDefinition())
        viewModel(definition = QrInfoFullViewModelDefinition())
        viewModel(definition = CardPaymentViewModelDefinition())
    }

    val resourcesModule: Module = module {
        // A new ResourcesView per lookup, all using the single drawable helper from utilsModules.
        factory {
            return@factory ResourcesView(get<Context>(), get<IResourcesDrawable<Drawable>>())
        }
    }
}
