/*
 * Registers the CeaPay components in a Koin dependency module so other code can resolve them by
 * interface. The repository sits at the bottom and is built on a Retrofit service and the session
 * manager. The status and menu-click use cases and the status worker are built on that repository.
 * Most components are singletons shared app-wide. The dialog and banner UI-model factories are
 * created per request, because each one needs an activity that the caller passes in as a
 * parameter.
 */
package com.cysario.appcea.refactoring.feature.ceapay.di

import androidx.work.ListenableWorker
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepository
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepositoryImpl
import com.cysario.appcea.refactoring.feature.ceapay.data.service.CeaPayUserStatusService
import com.cysario.appcea.refactoring.feature.ceapay.data.worker.CeaPayStatusWorker
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayMenuClickUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayMenuClickUseCaseImpl
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayNavigationUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayNavigationUseCaseImpl
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCaseImpl
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShouldShowCeaPayAutoImportDialog
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShouldShowCeaPayAutoImportDialogImpl
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShowUserLimitUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShowUserLimitUseCaseImpl
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogViewModel
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayTimeControl
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBannerUiModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

private val ceaPayUserStatusModule = module {

    // The service comes from the Retrofit instance qualified as authRetrofit, so resolving this
    // singleton fails unless a Retrofit is registered under exactly that name.
    single<CeaPayUserStatusRepository> {
        CeaPayUserStatusRepositoryImpl(
            api = get<Retrofit>(named("authRetrofit"))
                .create(CeaPayUserStatusService::class.java),
            sessionManager = get()
        )
    }

    single<GetCeaPayUserStatusUseCase> {
        GetCeaPayUserStatusUseCaseImpl(repository = get())
    }

    single<CeaPayNavigationUseCase> {
        CeaPayNavigationUseCaseImpl()
    }

    single<ShouldShowCeaPayAutoImportDialog> {
        ShouldShowCeaPayAutoImportDialogImpl(ceaPayNavigationUseCase = get())
    }

    single<ShowUserLimitUseCase> {
        ShowUserLimitUseCaseImpl()
    }

    // The activity is read from the caller's parameters, so resolving this without passing an
    // activity fails, and each resolution yields a new factory.
    factory<CeaPayDialogUiModel.Factory> { params ->
        CeaPayDialogUiModel.FactoryImpl(
            activity = params.get(),
            trackingUtils = get(),
            remoteConfig = get()
        )
    }

    // One time-control factory is shared by every banner factory created below.
    single<CeaPayTimeControl.Factory> {
        CeaPayTimeControl.FactoryImpl(
            remoteConfig = get(),
            sessionManager = get()
        )
    }

    // get { params } forwards the caller's parameters, so the nested dialog factory receives the
    // same activity as this banner factory.
    factory<CeaPayBannerUiModel.Factory> { params ->
        CeaPayBannerUiModel.FactoryImpl(
            activity = params.get(),
            trackingUtils = get(),
            ceaPayTimeControl = get(),
            ceaPayDialogUiModelFactory = get { params }
        )
    }

    // Qualified by the worker's class and bound to ListenableWorker, so a ListenableWorker lookup
    // with this qualifier also returns this definition; a new worker is built on each resolution.
    factory<CeaPayStatusWorker>(TypeQualifier(CeaPayStatusWorker::class)) {
        CeaPayStatusWorker(
            context = get(),
            workerParams = get(),
            ceaPayUserStatusRepository = get()
        )
    } bind ListenableWorker::class

    single<CeaPayMenuClickUseCase> {
        CeaPayMenuClickUseCaseImpl(ceaPayUserStatusUseCase = get())
    }

    single<CeaPayUtils> {
        CeaPayUtils(
            trackingUtils = get(),
            remoteConfig = get()
        )
    }

    // Declared as a factory, so every resolution creates a separate view model instance.
    factory<CeaPayDialogViewModel> {
        CeaPayDialogViewModel()
    }
}

/**
 * Returns an array holding the single module, so the caller can spread it into a larger module
 * list.
 */
fun getCeaPayUserStatusModule() = arrayOf(ceaPayUserStatusModule)
