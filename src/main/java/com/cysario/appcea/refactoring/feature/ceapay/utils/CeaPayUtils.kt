/*
 * Routes a CeaPay redirect either to an intent that opens CeaPay or to a dialog built from the
 * user's status. ceaPayRedirect is the single public entry point, and each private helper handles
 * one case. The tracking and remote config dependencies are used only to build the dialog's
 * UI-model factory.
 */
package com.cysario.appcea.refactoring.feature.ceapay.utils

import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialog
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.tracking.TrackingUtils
import org.koin.core.component.KoinComponent

class CeaPayUtils(
    private val trackingUtils: TrackingUtils,
    private val remoteConfig: FirebaseRemoteConfigProvider
) : KoinComponent {
    private fun openCeaPay(activity: AppCompatActivity) {
        IntentUtils.startCeaPayIntent(activity)
    }

    private fun openCeaPayDialog(activity: AppCompatActivity, ceaPayUserStatus: CeaPayUserStatus) {
        // The factory may return null for a status, in which case no dialog is shown.
        CeaPayDialogUiModel.FactoryImpl(activity, trackingUtils, remoteConfig)
            .create(ceaPayUserStatus)?.run {
                // The tag names this dialog within the activity's fragment manager.
                CeaPayDialog(this).show(activity.supportFragmentManager, "CeaPayHomeMenu")
            }
    }

    fun ceaPayRedirect(activity: AppCompatActivity, ceaPayRedirect: CeaPayRedirect) {
        // Each redirect subtype maps to exactly one helper.
        when (ceaPayRedirect) {
            is CeaPayRedirect.OpenCeaPay -> openCeaPay(activity)
            is CeaPayRedirect.Dialog -> openCeaPayDialog(activity, ceaPayRedirect.ceaPayUserStatus)
        }
    }
}
