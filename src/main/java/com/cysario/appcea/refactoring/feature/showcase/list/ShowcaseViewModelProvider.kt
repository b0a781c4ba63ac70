/*
 * Supplies a factory function that, each time it is invoked, asks Koin for a ShowcaseViewModelNew
 * kept in the activity's view model store, so calls made while that store lives share one
 * instance.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the showcase view model through Koin, falling back to the activity's default creation extras
class ShowcaseViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : () -> ShowcaseViewModelNew {
    /**
     * The extras producer runs on every invoke, not once. The parameters lambda is passed along
     * uncalled, for Koin to run when it builds the instance.
     */
    override fun invoke(): ShowcaseViewModelNew = resolveViewModel(
            ShowcaseViewModelNew::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
    )
}
