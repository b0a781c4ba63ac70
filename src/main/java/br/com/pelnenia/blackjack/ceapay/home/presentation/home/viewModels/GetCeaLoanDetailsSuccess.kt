/*
 * Hides the full-screen loader and posts the fetched loan-detail entity as the loan details.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity

fun HomeViewModel.onGetCeaLoanDetailsSuccess(entity: CEALoanDetailEntity) {
    _isFullScreenLoader.postValue(false)
    _ceaLoanDetails.postValue(entity)
}
