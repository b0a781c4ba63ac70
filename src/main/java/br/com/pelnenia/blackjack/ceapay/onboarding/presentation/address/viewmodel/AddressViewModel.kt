/*
 * Holds the state of an address form, with each field in its own LiveData that the setters update,
 * and `isValid` recomputed whenever a required field changes. `getAddress` looks up the address
 * for a complete postal code through the use case. It then posts the result, the returned federal
 * unit, any error and a loading flag for the screen to observe. Complement is the only field not
 * required.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressModel
import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCase
import br.com.pelnenia.blackjack.ceapay.common.address.model.StateUtil
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked
import kotlinx.coroutines.launch

class AddressViewModel(
    private val addressUseCase: GetAddressUseCase
) : BaseViewModel() {

    private val _cepLiveData = MutableLiveData("")
    private val _estateLiveData = MutableLiveData("")
    private val _neighborhoodLiveData = MutableLiveData("")
    private val _cityLiveData = MutableLiveData("")
    private val _streetLiveData = MutableLiveData("")
    private val _streetNumberLiveData = MutableLiveData("")
    private val _complementLiveData = MutableLiveData("")

    val isValid = MediatorLiveData<Boolean>()

    /**
     * Complement is left out, so a blank complement never blocks `isValid`.
     */
    private val listOfLiveData = listOf(
        _cepLiveData,
        _estateLiveData,
        _neighborhoodLiveData,
        _cityLiveData,
        _streetLiveData,
        _streetNumberLiveData,
    )

    private val _errorLiveData = MutableLiveData<CEAException>()

    private val _loadingStateLiveData = MutableLiveData<Boolean>()

    private val _data = MutableLiveData<AddressModel>()

    init {
        // Set synchronously so observers see false before any source triggers `validate`.
        isValid.value = false
        listOfLiveData.forEach { data ->
            isValid.addSource(data) { validate() }
        }
    }

    companion object {
        private const val CEP_VALID_LENGTH = 8
    }

    private fun getAddressComplete(cep: String) {
        // The loading flag is posted as true before the request starts, and both the error and
        // success branches post false again.
        loading(true)

        launch {
            addressUseCase.getAddressComplete(cep).onError { e ->
                error(e)
                loading()
            }.onSuccess {
                // If the result is null, null is posted here, and `isAllLiveDataValid` does not
                // count a null value as blank.
                _estateLiveData.postValue(it?.federalUnit)
                _data.postValue(it)
                loading()
            }
        }
    }

    private fun error(exception: CEAException) {
        _errorLiveData.postValue(exception)
    }

    /**
     * A field fails only when its value is non-null and blank, so an empty string fails but null
     * passes.
     */
    private fun isAllLiveDataValid(): Boolean = listOfLiveData.none { it.value?.isBlank() == true }

    /**
     * Exactly 8 characters are required after unmasking: 7 or 9 characters fail.
     */
    private fun isCepValid() = _cepLiveData.value?.length == CEP_VALID_LENGTH

    private fun loading(isLoading: Boolean = false) = _loadingStateLiveData.postValue(isLoading)

    private fun validate() {
        // Posting means the new flag reaches observers later on the main thread, not during this
        // call.
        isValid.postValue(isAllLiveDataValid() && isCepValid())
    }

    fun getAddress() {
        if (isCepValid())
            _cepLiveData.value?.let { getAddressComplete(it) }
    }

    fun getData() = _data as LiveData<AddressModel>

    fun getErrorLiveData() = _errorLiveData as LiveData<CEAException>

    fun getLoadingStateLiveData() = _loadingStateLiveData as LiveData<Boolean>

    fun setCity(city: String) = _cityLiveData.postValue(city)

    fun setComplement(complement: String) = _complementLiveData.postValue(complement)

    fun setNeighborhood(neighborhood: String) = _neighborhoodLiveData.postValue(neighborhood)

    /**
     * The incoming text is reduced by `StateUtil.getOnlyUF` before it is stored.
     */
    fun setState(state: String) = _estateLiveData.postValue(StateUtil.getOnlyUF(state))

    fun setStreet(street: String) = _streetLiveData.postValue(street)

    fun setStreetNumber(streetNumber: String) = _streetNumberLiveData.postValue(streetNumber)

    fun setZipcode(zipcode: String) {
        // Unlike the other setters, this assigns synchronously, so `isCepValid` in a following
        // `getAddress` call sees the new code at once.
        _cepLiveData.value = zipcode.getUnmasked()
    }
}
