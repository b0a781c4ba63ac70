/*
 * Holds the help screen's state as three LiveData streams for views to observe: fixed contact
 * details, help items fetched by type through HelpUseCase, and a loading flag. Each public method
 * starts a coroutine and posts its results, so callers trigger a load and then observe; only the
 * API fetch returns its Job.
 */
package br.com.pelnenia.blackjack.ceapay.help.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import br.com.pelnenia.blackjack.ceapay.help.domain.model.CEAInfo
import br.com.pelnenia.blackjack.ceapay.help.domain.usecase.HelpUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhonesViewModel(private val helpUseCase: HelpUseCase) : BaseViewModel() {
    /**
     * The mutable backing field stays private and is exposed read-only, so only this class can
     * publish values.
     */
    private val _textsLiveData = MutableLiveData<CEAInfo>()
    val textsLiveData: LiveData<CEAInfo> get() = _textsLiveData

    private val _helpItems = MutableLiveData<List<HelpInfoEntity>>()
    val helpItems: LiveData<List<HelpInfoEntity>> get() = _helpItems

    private val _toggleLoading = MutableLiveData<Boolean>()
    val toggleLoading: LiveData<Boolean> get() = _toggleLoading

    /**
     * Posts a hard-coded CEAInfo with no use case or network call, so each call publishes the same
     * contact details.
     */
    fun getData() {
        viewModelScope.launch {
            _textsLiveData.postValue(
                CEAInfo(
                    phone = "0800-000-0001",
                    capitalsPhone = "3000-0000",
                    ombudsmanPhone = "0800-000-0002",
                    email = "contact@pay.example",
                    faqWebsite = "https://images.shop.example/pay/faq.pdf",
                    taxWebsite = "https://images.shop.example/pay/fees.pdf",
                    chatWebsite = "www.shop.example/support",
                    termsWebsite = "https://www.shop.example/pay/terms",
                    sacWebsite = "https://www.shop.example/pay/contact",
                    whatsappPhone = "+550000000000"
                )
            )
        }
    }

    /**
     * Shows the loader first, then hides it on either outcome; on success it also publishes the
     * fetched items.
     */
    fun getDataFromAPI(type: String): Job = launch {
        _toggleLoading.postValue(true)
        val items =
            helpUseCase.getHelpInfo(type).onError {
                // On failure helpItems is left unchanged and keeps any earlier list.
                _toggleLoading.postValue(false)
            }
        items.onSuccess { data ->
            _toggleLoading.postValue(false)
            // postValue can be called from any thread; if several posts happen before the main
            // thread runs, only the last value is delivered.
            _helpItems.postValue(data)
        }
    }
}
