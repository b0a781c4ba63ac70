/*
 * Loads insurance lists and insurance details through InsurancesUseCase and exposes each result as
 * read-only LiveData for screens to observe. Every public method starts a coroutine, calls one
 * use-case method and posts the outcome into its own private MutableLiveData, giving two list
 * streams and six detail streams. A failed list load posts an empty InsurancesListEntity, while a
 * failed detail load posts null and also sends the error message through errorData. Calls do not
 * depend on each other and can run in any order, since each one overwrites only its own stream.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsurancesListEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import kotlinx.coroutines.launch

class InsurancesViewModel(
    private val useCase: InsurancesUseCase
) : BaseViewModel() {
    /**
     * Each stream pairs a private mutable holder with a public LiveData view, so only this class
     * can change the value.
     */
    private val _availableInsurances = MutableLiveData<InsurancesListEntity>()
    val availableInsurances: LiveData<InsurancesListEntity> = _availableInsurances

    private val _contractedInsurances = MutableLiveData<InsurancesListEntity>()
    val contractedInsurances: LiveData<InsurancesListEntity> = _contractedInsurances

    private val _availableHealthInsuranceData = MutableLiveData<HealthInsuranceDataEntity>()
    val availableHealthInsuranceData: LiveData<HealthInsuranceDataEntity> = _availableHealthInsuranceData

    private val _contractedHealthInsuranceData = MutableLiveData<HealthInsuranceDataEntity>()
    val contractedHealthInsuranceData: LiveData<HealthInsuranceDataEntity> = _contractedHealthInsuranceData

    private val _availableProtectedBagInsuranceData = MutableLiveData<ProtectedBagInsuranceDataEntity>()
    val availableProtectedBagInsuranceData: LiveData<ProtectedBagInsuranceDataEntity> =
        _availableProtectedBagInsuranceData

    private val _contractedProtectedBagInsuranceData = MutableLiveData<ProtectedBagInsuranceDataEntity>()
    val contractedProtectedBagInsuranceData: LiveData<ProtectedBagInsuranceDataEntity> =
        _contractedProtectedBagInsuranceData

    private val _contractedDentalInsuranceData = MutableLiveData<DentalInsuranceDataEntity>()
    val contractedDentalInsuranceData: LiveData<DentalInsuranceDataEntity> = _contractedDentalInsuranceData

    private val _availableDentalInsuranceData = MutableLiveData<DentalInsuranceDataEntity>()
    val availableDentalInsuranceData: LiveData<DentalInsuranceDataEntity> = _availableDentalInsuranceData

    /**
     * All six detail loads share this one error stream, so the message alone does not say which
     * load failed; the list loads never write here.
     */
    private val _error = SingleLiveEvent<String>()
    val errorData: SingleLiveEvent<String> = _error

    fun getAvailable() {
        // launch is called without a receiver, which compiles only if BaseViewModel is a
        // CoroutineScope, so that scope decides when this work is cancelled.
        launch {
            useCase.getAvailableInsurances()
                .onError {
                    // A failure still posts a value, an empty list entity, so observers get a
                    // result instead of waiting; no error message is exposed for list loads.
                    _availableInsurances.postValue(InsurancesListEntity())
                }
                .onSuccess {
                    // postValue hands the value to the main thread; if two loads finish before it
                    // runs, observers see only the later value.
                    _availableInsurances.postValue(it)
                }
        }
    }

    fun getContracted() {
        launch {
            useCase.getContractedInsurances()
                .onError {
                    // Same fallback as the available list: an empty entity replaces any earlier
                    // contracted list.
                    _contractedInsurances.postValue(InsurancesListEntity())
                }
                .onSuccess {
                    _contractedInsurances.postValue(it)
                }
        }
    }

    /**
     * ### Obtêm os detalhes de uma seguro Dental já contratado
     */
    fun getContractedDentalInsuranceDetails() {
        launch {
            useCase.getContractedDentalInsuranceDetails()
                .onError {
                    // Posting null clears a detail loaded earlier, so observers of every detail
                    // stream must accept null as well as data.
                    _contractedDentalInsuranceData.postValue(null)
                    // The null is posted before the message, and both are delivered later on the
                    // main thread.
                    _error.postValue(it.errorMessage)
                }
                .onSuccess {
                    _contractedDentalInsuranceData.postValue(it)
                }
        }
    }

    /**
     * ### Obtêm os detalhes de uma seguro de Saúde já contratado
     */
    fun getContractedHealthInsuranceDetails() {
        launch {
            // Follows the same failure path as the dental load: null detail first, then the
            // message on the shared error stream.
            useCase.getContractedHealthInsuranceDetails()
                .onError {
                    _contractedHealthInsuranceData.postValue(null)
                    _error.postValue(it.errorMessage)
                }
                .onSuccess {
                    _contractedHealthInsuranceData.postValue(it)
                }
        }
    }

    /**
     * ### Obtêm os detalhes de uma seguro Mala Protegida já contratado
     */
    fun getContractedProtectedBagInsuranceDetails() {
        launch {
            // Same pattern; a failure here also writes to the shared errorData.
            useCase.getContractedProtectedBagInsuranceDetails()
                .onError {
                    _contractedProtectedBagInsuranceData.postValue(null)
                    _error.postValue(it.errorMessage)
                }
                .onSuccess {
                    _contractedProtectedBagInsuranceData.postValue(it)
                }
        }
    }

    /**
     * ### Buscar informações de um seguro Dental
     */
    fun getDentalInsuranceDetails() {
        launch {
            // Details offered for purchase go to the available streams, kept apart from contracted
            // details so both can be shown at once.
            useCase.getDentalInsuranceDetails()
                .onError {
                    _availableDentalInsuranceData.postValue(null)
                    _error.postValue(it.errorMessage)
                }
                .onSuccess {
                    _availableDentalInsuranceData.postValue(it)
                }
        }
    }

    /**
     * ### Buscar informações de um seguro de Saúde
     */
    fun getHealthInsuranceDetails() {
        launch {
            // On success the entity from the use case is posted unchanged.
            useCase.getHealthInsuranceDetails()
                .onError {
                    _availableHealthInsuranceData.postValue(null)
                    _error.postValue(it.errorMessage)
                }
                .onSuccess {
                    _availableHealthInsuranceData.postValue(it)
                }
        }
    }

    /**
     * ### Buscar informações de um seguro Mala Protegida
     */
    fun getProtectedBagInsuranceDetails() {
        launch {
            // Last of the six detail loads; like the others it clears its stream with null on
            // failure.
            useCase.getProtectedBagInsuranceDetails()
                .onError {
                    _availableProtectedBagInsuranceData.postValue(null)
                    _error.postValue(it.errorMessage)
                }
                .onSuccess {
                    _availableProtectedBagInsuranceData.postValue(it)
                }
        }
    }
}
