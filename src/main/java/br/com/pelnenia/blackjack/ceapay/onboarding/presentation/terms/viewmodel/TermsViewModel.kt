/*
 * Shared base for terms view models, holding terms-of-use and privacy acceptance flags that both
 * start false.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

abstract class TermsViewModel : BaseViewModel() {

    val termsOfUse = MutableLiveData<Boolean>(false)

    val termsPrivacy = MutableLiveData<Boolean>(false)
}
