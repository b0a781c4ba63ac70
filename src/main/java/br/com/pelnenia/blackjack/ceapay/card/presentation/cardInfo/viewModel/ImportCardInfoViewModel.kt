/*
 * Combines the user name with the card data and dynamic CVV held by the base view model into a
 * single CeaPayCardData.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.viewModel

import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardData
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider

class ImportCardInfoViewModel(
    private val userDataProvider: UserDataProvider,
    useCase: CardUseCase,
) : BaseCardInfoViewModel(useCase) {

    /**
     * Reads only the current values: before a check succeeds the card fields are null, and without
     * a CVV it passes an empty string.
     */
    fun getCeaPayCardData(): CeaPayCardData = CeaPayCardData(
        userDataProvider.userName,
        _cardData.value?.cardString,
        "",
        _cardData.value?.dueDateString,
        _dynamicCvv.value?.first?.cvv ?: ""
    )
}
