/*
 * Supplies the fixed services shown on the services screen, insurance then loans in that order, as
 * a new mutable list on each call.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.services.viewModel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem

class ServicesViewModel : BaseViewModel() {
    fun getList() : MutableList<GenericArrowRightListItem.ServiceEnum> = mutableListOf(
        GenericArrowRightListItem.ServiceEnum.INSURANCES,
        GenericArrowRightListItem.ServiceEnum.LOANS
    )
}
