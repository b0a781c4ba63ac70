package br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InstallmentDetail
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel

/**
 * Plain state holder with no LiveData, so readers only see values already set.
 */
class InvoiceInstallmentsViewModel : BaseViewModel() {

    var invoiceInstallments: InvoiceInstallmentsModel? = null
    /**
     * Stays 0.0 until updateInvoiceValue is called.
     */
    var invoiceValue: Double = 0.0
    var selectedInstallment: InstallmentDetail? = null

    fun updateInstallments(installments: InvoiceInstallmentsModel) {
        invoiceInstallments = installments
    }

    fun updateInvoiceValue(value: Double) {
        invoiceValue = value
    }

    fun updateSelectedInstallment(installment: InstallmentDetail) {
        selectedInstallment = installment
    }
}
