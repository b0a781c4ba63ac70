/*
 * Base view model that gives each first-access screen an observable screen data string, starting
 * empty.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base

import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

abstract class FirstAccessViewModel : BaseViewModel() {
    val screenData = MutableLiveData<String>("")
}
