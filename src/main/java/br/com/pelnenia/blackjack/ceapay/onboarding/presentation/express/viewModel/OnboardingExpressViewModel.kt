/*
 * Collects express-onboarding data, uploads document and selfie files, and submits the collected
 * form. setAddress normalizes address input into the address field, and sendExpressData later
 * reads it together with email and mothersName. Results flow out through LiveData and the camera
 * callbacks inherited from WithCameraViewModel.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.ExpressAddressEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.ExpressOnboardingEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.UploadUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.WithCameraViewModel
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unmasked
import java.io.File
import kotlinx.coroutines.launch

class OnboardingExpressViewModel(
    private val onBoardingUseCase: OnBoardingUseCase,
    private val uploadUseCase: UploadUseCase,
    userDataProvider: UserDataProvider,
) : WithCameraViewModel() {

    /**
     * A null value signals a successful submission, and a non-null value carries the error
     * message.
     */
    private val _sendExpressInfoLiveData = MutableLiveData<String?>()
    val sendExpressInfoLiveData: LiveData<String?> get() = _sendExpressInfoLiveData

    private val _showLoader = MutableLiveData<Boolean?>()
    val showLoader: LiveData<Boolean?>
        get() = _showLoader

    /**
     * Starts from the user's stored email, or an empty string when the provider has none.
     */
    var email: String = userDataProvider.email ?: ""
    var documentType: String = String.EMPTY
    var address: ExpressAddressEntity = ExpressAddressEntity()
    var mothersName: String = String.EMPTY

    /**
     * The loader is switched on here, but neither result branch below switches it off.
     */
    private suspend fun postFile(file: File, type: UploadType) {
        updateLoadingState(true)
        uploadUseCase.onboardingExpressFileUpload(
            file,
            type
        )
            .onError {
                // On failure, the selfie and document callbacks both receive false with the same
                // message, whichever UploadType was sent.
                onSelfieResult(false, it.ceaError?.errorMessage)
                onDocumentResult(false, it.ceaError?.errorMessage)
            }
            .onSuccess {
                onDocumentResult(true)
            }
    }

    /**
     * Runs the upload in a coroutine on this view model's own scope, so callers need not be
     * suspending.
     */
    fun doPostFile(file: File, type: UploadType) = launch {
        postFile(file, type)
    }

    fun setAddress(
        zipcode: String,
        street: String,
        numberStreet: Double,
        neighborhood: String,
        complement: String,
        city: String,
        fuState: String
    ) {
        // Only the zip code is unmasked; every other text field is just trimmed, and the number is
        // stored as given.
        address = ExpressAddressEntity(
            addressZipcode = zipcode.unmasked,
            addressCity = city.trim(),
            addressComplement = complement.trim(),
            addressFU = fuState.trim(),
            addressNeighborhood = neighborhood.trim(),
            addressNumber = numberStreet,
            addressStreet = street.trim()
        )
    }

    fun sendExpressData() = launch {
        // postValue is used so updates are safe from a non-main coroutine thread.
        _showLoader.postValue(true)

        // Reads whatever the fields hold now, so setAddress and mothersName should be set first or
        // defaults are sent.
        val onboardingExpressEntity = ExpressOnboardingEntity(
            mothersName = mothersName,
            email = email,
            cep = address.addressZipcode,
            street = address.addressStreet,
            houseNumber = address.addressNumber,
            neighborhood = address.addressNeighborhood,
            complement = address.addressComplement,
            state = address.addressFU,
            city = address.addressCity
        )
        onBoardingUseCase.sendExpressData(onboardingExpressEntity)
            .onError{
                // The loader is cleared on both the error and success paths before the result is
                // published.
                _showLoader.postValue(false)
                _sendExpressInfoLiveData.postValue(it.errorMessage)
            }.onSuccess {
                _showLoader.postValue(false)
                _sendExpressInfoLiveData.postValue(null)
            }
    }
}
