/*
 * Obtains the activity's PdpViewModel through Koin, bound to the activity's ViewModelStore, so
 * repeated calls reuse the stored instance instead of creating new ones.
 */
package com.cysario.appcea.ui.activity.pdp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PdpViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): PdpViewModel {
        val viewModelStore = activity.viewModelStore
        // Uses the producer's extras when a producer is given, otherwise the activity's default
        // creation extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The return type narrows the interface's ViewModel to PdpViewModel. The qualifier and
        // parameters take effect only when the store has no instance yet and one is created.
        return resolveViewModel(
            PdpViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
