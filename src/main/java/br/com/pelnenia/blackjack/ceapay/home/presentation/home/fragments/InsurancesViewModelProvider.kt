/*
 * Resolves the InsurancesViewModel through Koin when invoked: each call asks the owner producer
 * for a ViewModelStoreOwner and passes its store, the extras, qualifier, parameters and the
 * fragment's Koin scope to resolveViewModel.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.viewModel.InsurancesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InsurancesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is fetched on every call rather than at construction, so the producer chooses
        // the store at resolution time.
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = InsurancesViewModel::class,
            viewModelStore = owner.viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
