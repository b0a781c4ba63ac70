/*
 * Loads terms through an injected use case and publishes each result as a pair on LiveData for
 * subclasses' screens to observe. Calling getTerms starts a coroutine: success posts the model
 * with a null message, while failure posts a null model with the error message, which may itself
 * be null.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase.TermsUseCase
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.launch
import org.koin.core.component.inject

abstract class CommonTermsViewModel : BaseViewModel() {

    private val termsUseCase: TermsUseCase by inject()

    private val _terms = MutableLiveData<Pair<CommonTermModel?, String?>>()
    val termsLiveData: LiveData<Pair<CommonTermModel?, String?>> = _terms

    fun getTerms(id: String = String.EMPTY) {
        launch {
            termsUseCase.getTerms(id)
                .onError {
                    // postValue can be called from any thread, and observers get only the latest
                    // pair posted.
                    _terms.postValue(Pair(null, it.ceaError?.errorMessage))
                }
                .onSuccess {
                    _terms.postValue(Pair(it, null))
                }
        }
    }

}
