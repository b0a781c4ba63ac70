/*
 * Decides what follows a successful checkout: a CeaPay stimulus and dialog, or an in-app review
 * prompt. A remote-config JSON flag gates the flow. The user status then selects the dialog model,
 * and a time control decides whether the dialog may open. Every path that opens no dialog ends in
 * the review prompt. Dependencies are resolved lazily through Koin.
 */
package com.cysario.appcea.ui.activity.success

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialog
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayTimeControl
import com.cysario.appcea.ui.util.CEAAppReview
import com.cysario.appcea.util.IntentUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SuccessCheckoutPresenter(
    mContext: Context,
    val mView: SuccessCheckoutContract.View
) : SuccessCheckoutContract.Presenter, KoinComponent {

    private val getCeaPayUserStatusUseCase: GetCeaPayUserStatusUseCase by inject()

    private val ceaPayTimeControl: CeaPayTimeControl.Factory by inject()

    private val ceaAppReview: CEAAppReview by inject()

    private val remoteConfig: FirebaseRemoteConfigProvider by inject()

    /**
     * The lazy injection resolves the factory on first use with the constructor's context as its
     * parameter.
     */
    private val ceaPayUiModelFactory: CeaPayDialogUiModel.Factory by inject { parametersOf(mContext) }

    override fun rateApp(activity: Activity) {
        ceaAppReview.rateApp(activity)
    }

    /**
     * Must run in a coroutine because the status lookup suspends; the loading indicator covers
     * only the config read and parse.
     */
    override suspend fun validateCeaPayStimulusAndDialogs(activity: AppCompatActivity) {
        mView.showLoading()
        val jsonCeaPayStimulus = remoteConfig.getString("ceaPayStimulus")
        val typeCeaPayStimulus = object : TypeToken<CeaPayStimulus>() {}.type
        val ceaPayStimulus: CeaPayStimulus? = Gson().fromJson(jsonCeaPayStimulus, typeCeaPayStimulus)
        mView.hideLoading()

        // The review branch is taken when the config parses to null or when enable is false or
        // null.
        if (ceaPayStimulus?.enable != true) {
            ceaAppReview.rateApp(activity)
            return
        }

        val userStatus = getCeaPayStatus()
        // A null model means there is no CeaPay content for this status, so the review prompt is
        // shown instead.
        val ceaPayUiModel = ceaPayUiModelFactory.create(userStatus)?: run {
            ceaAppReview.rateApp(activity)
            return
        }

        // The inline stimulus depends only on these two statuses, and the dialog check below runs
        // regardless, so both can appear.
        if (
            userStatus is AcquisitionPreApproved
            ||
            userStatus is AcquisitionNotPreApproved
        ) {
            mView.showCeaPayStimulus(ceaPayUiModel)
        }

        if (ceaPayTimeControl.canShowCeaPayDialogOnPurchase(userStatus)) {
            // The review is not requested here; the first callback triggers it, and the second
            // starts the CeaPay intent.
            CeaPayDialog(
                ceaPayUiModel,
                { ceaAppReview.rateApp(activity) },
                { IntentUtils.startCeaPayIntent(activity) },
            ).show(activity.supportFragmentManager, "ceaPayDialog")
        } else {
            ceaAppReview.rateApp(activity)
        }
    }

    private suspend fun getCeaPayStatus(): CeaPayUserStatus = getCeaPayUserStatusUseCase()

}
