package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [MainViewModel] from Koin in the scope of the given activity.
 * Falls back to the activity's default creation extras when no extras producer is given.
 */
class MainActivityNewViewModelProducer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Function0<MainViewModel> {
    /**
     * Goes through the activity's ViewModelStore, so an instance already stored there is reused
     * across calls and configuration changes. A given extrasProducer always takes precedence over
     * the activity's default extras.
     */
    override operator fun invoke(): MainViewModel {
        val viewModelStore = activity.viewModelStore
        return resolveViewModel(
            vmClass = MainViewModel::class,
            viewModelStore = viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters,
        )
    }
}
