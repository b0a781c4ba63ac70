/*
 * Decides whether the checkout continue button is enabled by combining two boolean state flows.
 * One flow is set from the profile-update use case's results and the other from whether every
 * summary item is selected. Both start false, so the button stays disabled until the use case
 * emits Updated and onSummaryUpdated reports every item selected.
 */
package com.cysario.appcea.ui.activity.checkout.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationResult
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CheckoutSummaryViewModelImpl(
    private val requireUpdateUserInformationUseCase: RequireUpdateUserInformationUseCase
) : CheckoutSummaryViewModel() {

    private val summaryUpdatedFlow = MutableStateFlow(false)
    private val userInformationUpdatedFlow = MutableStateFlow(false)

    /**
     * Starts as Updated before the use case emits anything, while userInformationUpdatedFlow still
     * starts false.
     */
    override val updateProfileDataStatus: MutableLiveData<RequireUpdateUserInformationResult> =
        MutableLiveData(RequireUpdateUserInformationResult.Updated)

    override val enableContinueButton: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        viewModelScope.launch {
            requireUpdateUserInformationUseCase
                .invoke()
                .collect {
                    updateProfileDataStatus.postValue(it)
                    // Any result other than Updated sets the flag to false, which turns the
                    // continue button off.
                    userInformationUpdatedFlow.tryEmit(it is RequireUpdateUserInformationResult.Updated)
                }
        }

        viewModelScope.launch {
            // Both inputs are state flows with initial values, so combine emits right away; for
            // example, summary true and user information false yields false.
            combine(
                summaryUpdatedFlow,
                userInformationUpdatedFlow
            ) { summary, userInformationUpdated ->
                summary && userInformationUpdated
            }.collect { enableButton ->
                enableContinueButton.postValue(enableButton)
            }
        }
    }

    override fun onSummaryUpdated(summary: List<CheckoutItemViewModel>) {
        // all is true for an empty list, so an empty summary counts as fully selected.
        summaryUpdatedFlow.tryEmit(summary.all { it.selected })
    }

}
