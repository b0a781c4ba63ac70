/*
 * Abstract checkout summary view model exposing, as LiveData, the profile update requirement and
 * whether continue is enabled. It is told about each loaded summary through onSummaryUpdated.
 */
package com.cysario.appcea.ui.activity.checkout.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationResult

abstract class CheckoutSummaryViewModel : ViewModel() {
    abstract val updateProfileDataStatus: LiveData<RequireUpdateUserInformationResult>
    abstract val enableContinueButton: LiveData<Boolean>
    abstract fun onSummaryUpdated(summary: List<CheckoutItemViewModel>)
}
