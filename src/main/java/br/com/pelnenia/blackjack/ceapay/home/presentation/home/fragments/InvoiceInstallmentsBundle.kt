/*
 * Fills an argument Bundle with the installment settings and the total due of the last valid
 * invoice, the latter read from the HomeFragment's view model at the time of the call.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels.HomeViewModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero

internal class InvoiceInstallmentsBundle(
    private val model: InvoiceInstallmentsModel?,
    private val fragment: HomeFragment
) : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        arguments.putParcelable("extra_installment_settings", model)
        arguments.putDouble(
            "extra_invoice_total_value",
            (fragment.viewModel as HomeViewModel).lastValidInvoice.value?.totalDueValue.orZero()
        )
    }
}
