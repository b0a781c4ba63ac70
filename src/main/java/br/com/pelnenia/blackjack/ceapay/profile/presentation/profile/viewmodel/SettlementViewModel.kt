/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

class SettlementViewModel : BaseViewModel()
