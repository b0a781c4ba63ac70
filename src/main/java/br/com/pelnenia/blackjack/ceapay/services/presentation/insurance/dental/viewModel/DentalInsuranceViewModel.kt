/*
 * Collects each dependant's name and birth date for a dental insurance hire, tracks whether the
 * form is complete, and submits it. Each call to updateDependantData writes one slot by position
 * and reruns the completeness check, which posts to enableButtonLiveData; initChecks runs the same
 * check up front. The check only means something once numberOfDependants is set.
 * hireDentalInsurance sends a snapshot of the list and posts either an error message or null to
 * dentalInsurance.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDependantData
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONBOARDING_API_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SPACE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DentalInsuranceViewModel(private val insurancesUseCase: InsurancesUseCase) : BaseViewModel() {

    var dentalInsuranceData: DentalInsuranceDataEntity? = null
        private set

    private val _enableButton = MutableLiveData<Boolean>()
    val enableButtonLiveData: LiveData<Boolean> = _enableButton

    private val dependants = mutableListOf<DentalInsuranceDependantData>()

    /**
     * Expected count for the check; with zero and an empty list, all() on nothing is true, so the
     * button is enabled.
     */
    var numberOfDependants = Int.ZERO

    private val _dentalInsurance = MutableLiveData<String>()
    val dentalInsurance: LiveData<String> = _dentalInsurance

    // The button is enabled once every expected dependant has at least two names and a birth date.
    private fun checkForButton() {
        _enableButton.postValue(
            dependants.size == numberOfDependants && dependants.all {
                // For example, "Ana Silva" splits into two parts and passes, while "Ana" gives one
                // and fails.
                it.fullName.split(String.SPACE).size >= Int.TWO && it.birthDate.isNotEmpty()
            }
        )
    }

    fun getDependantsData() = dependants.toList()

    fun updateDentalInsuranceData(entity: DentalInsuranceDataEntity) {
        dentalInsuranceData = entity
    }

    fun updateDependantData(ordinal: Int, fullName: String, birthDate: String) {
        val formattedDate = birthDate.formatDate(
            to = String.ONBOARDING_API_DATE_FORMAT
        ) ?: ""
        val dependant = DentalInsuranceDependantData(fullName, formattedDate)
        // Replaces an existing slot or appends when ordinal equals size, so with one entry ordinal
        // 0 overwrites it and ordinal 1 adds a second.
        if (dependants.indices.contains(ordinal)) {
            dependants.removeAt(ordinal)
        }
        dependants.add(ordinal, dependant)
        checkForButton()
    }

    fun initChecks() {
        checkForButton()
    }

    fun hireDentalInsurance(): Job = launch {
        insurancesUseCase
            .hireDentalInsurance(dependants.toList())
            .onError { _dentalInsurance.postValue(it.errorMessage) }
            .onSuccess { _dentalInsurance.postValue(null) }
    }
}
