/*
 * Resolves LoansViewModel through Koin when invoked, combining the constructor's qualifier, owner
 * producer, optional extras producer and parameters with the fragment's Koin scope.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel.LoansViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LoansViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Calling the producer here rather than in the constructor means the owner is looked up
        // only when the provider is invoked.
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = LoansViewModel::class,
            viewModelStore = owner.viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
