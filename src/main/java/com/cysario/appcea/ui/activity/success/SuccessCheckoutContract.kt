/*
 * Defines the contract for a post-checkout success screen: the view can show a CeaPay stimulus
 * dialog, and the presenter offers app rating and a suspending CeaPay stimulus check.
 */
package com.cysario.appcea.ui.activity.success

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.util.CAContract

interface SuccessCheckoutContract {

    interface View: CAContract.View {
        fun showCeaPayStimulus(uiModel: CeaPayDialogUiModel)
    }

    interface Presenter {
        fun rateApp(activity: Activity)
        suspend fun validateCeaPayStimulusAndDialogs(activity: AppCompatActivity)
    }
}
