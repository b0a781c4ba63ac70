/*
 * Loads the privacy policy for the terms screen and exposes it, a loading flag and any error as
 * LiveData for the screen to observe. fetchTerms sets loading to true, then in a coroutine runs
 * the use case's flow. Each model goes to data, and an error goes to errorLiveData. Both the error
 * and success handlers set loading back to false. The two accept methods pass checkbox states to
 * fields of the TermsViewModel parent.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase.TermsOfUseUseCase

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PrivacyViewModel(private val termsOfUseUseCase: TermsOfUseUseCase) : TermsViewModel() {

    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = _errorLiveData
    private fun error(throwable: Throwable) {
        _errorLiveData.postValue(throwable)
    }

    private val _loadingStateLiveData = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> get() = _loadingStateLiveData
    /**
     * Because the default is false, the handlers in fetchTerms can switch loading off with a bare
     * loading() call.
     */
    private fun loading(isLoading: Boolean = false) {
        _loadingStateLiveData.postValue(isLoading)
    }


    private val _data = MutableLiveData<TermModel>()
    val data: LiveData<TermModel> get() = _data


    fun acceptPrivacyTerms(isAccepted: Boolean){
        // postValue lets these calls come from any thread.
        termsPrivacy.postValue(isAccepted)
    }
    fun acceptUseTerms(isAccepted: Boolean){
        termsOfUse.postValue(isAccepted)
    }

    fun fetchTerms() {
        loading(isLoading = true)
        launch {
            termsOfUseUseCase.fetchPrivacyPolices()
                .onError { error ->
                    this@PrivacyViewModel.loading()
                    this@PrivacyViewModel.error(error)
                }
                .onEach { model ->
                    _data.postValue(model)
                }
                .onSuccess {
                    this@PrivacyViewModel.loading()
                }
        }
    }

}
