/*
 * Builds the content of the CeaPay promotional dialog from a user's status and a JSON stimulus
 * read from remote config. create picks a builder by status type, and each builder fills the
 * title, texts, image, button labels and screen selector from its own section of the parsed
 * settings. The stimulus is parsed lazily once per factory and shared by all builders, so nothing
 * is parsed until the first create call. Every primary button action records a tracking event and
 * then opens CeaPay through the activity held by the factory.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationDidUseCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.NotLoggedIn
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayStimulusUtils
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.tracking.TrackingUtils

/**
 * Subtitle, secondary button text, discount text and both actions may be null; the builders below
 * always pass a null secondary action and, apart from the first-purchase dialog, a null discount
 * text.
 */
data class CeaPayDialogUiModel(
    val title: String,
    val subtitle: String?,
    val description: String,
    @DrawableRes val image: Int,
    val primaryButtonText: String,
    val secondaryButtonText: String?,
    val discountText: String?,
    val primaryButtonAction: (() -> Unit)?,
    val secondaryButtonAction: (() -> Unit)?,
    val screenSelector: ScreenSelector
) {
    /**
     * Maps a user status to a dialog model, or to null when no dialog should be shown.
     */
    interface Factory {
        fun create(status: CeaPayUserStatus): CeaPayDialogUiModel?
    }

    /**
     * Holds the activity so the primary button lambdas can start the CeaPay intent from it; those
     * lambdas capture this factory.
     */
    class FactoryImpl(
        private val activity: AppCompatActivity,
        private val trackingUtils: TrackingUtils,
        private val remoteConfig: FirebaseRemoteConfigProvider
    ) : Factory {

        // Parsed from the remote config JSON on first access
        private val ceaPayStimulus: CeaPayStimulus? by lazy {
            // Deserialized on first access and cached for this factory's lifetime, so later remote
            // config updates are not seen by this instance; if parsing yields null, create returns
            // null for every status, and malformed JSON throws from the first create call.
            Gson().fromJson<CeaPayStimulus>(
                remoteConfig.getString("ceaPayStimulus"),
                object : TypeToken<CeaPayStimulus>() {}.type
            )
        }

        /**
         * With no stimulus, no status gets a dialog; ActivationDidUseCard also yields null, while
         * NotLoggedIn reuses the not-pre-approved dialog.
         */
        override fun create(status: CeaPayUserStatus): CeaPayDialogUiModel? {
            return ceaPayStimulus?.let {
                when (status) {
                    is AcquisitionPreApproved -> {
                        createAcquisitionPreApprovedUiModel(status, it)
                    }
                    is AcquisitionNotPreApproved -> {
                        createAcquisitionNotPreApprovedUiModel(it)
                    }
                    is ActivationNeverUsedCard -> {
                        createAcquisitionFirstPurchaseUiModel(status, it)
                    }
                    is ActivationDidUseCard -> {
                        // No dialog for users who already used the card
                        null
                    }
                    is NotLoggedIn -> {
                        createAcquisitionNotPreApprovedUiModel(it)
                    }
                }
            }
        }

        /**
         * Serves ActivationNeverUsedCard from the dialogFirstPurchase settings; the title, body
         * and image text each go through the same discount substitution with the status's discount
         * type, its discount as a string and the shared discountText setting.
         */
        private fun createAcquisitionFirstPurchaseUiModel(
            status: ActivationNeverUsedCard,
            stimulus: CeaPayStimulus,
        ): CeaPayDialogUiModel {
            val dialogSettings = stimulus.settings.dialogFirstPurchase
            return CeaPayDialogUiModel(
                title = CeaPayStimulusUtils.getDiscountText(
                    dialogSettings.title,
                    status.discountType,
                    status.discount.toString(),
                    stimulus.settings.discountText
                ),
                subtitle = dialogSettings.subtitle,
                description = CeaPayStimulusUtils.getDiscountText(
                    dialogSettings.body,
                    status.discountType,
                    status.discount.toString(),
                    stimulus.settings.discountText
                ),
                image = R.drawable.img_cea_pay_dialog,
                primaryButtonText = dialogSettings.primaryButton,
                secondaryButtonText = dialogSettings.secondaryButton,
                discountText = CeaPayStimulusUtils.getDiscountText(
                    dialogSettings.imageText,
                    status.discountType,
                    status.discount.toString(),
                    stimulus.settings.discountText
                ),
                primaryButtonAction = {
                    trackingUtils.trackCeaPayDialogEvent("acessar-o-pay")
                    IntentUtils.startCeaPayIntent(activity)
                },
                secondaryButtonAction = null,
                screenSelector = ScreenSelector.CEA_PAY_DIALOG_FIRST_PURCHASE
            )
        }

        /**
         * Uses the settings text as-is, with no discount or limit substitution, so it needs no
         * status and can serve both AcquisitionNotPreApproved and NotLoggedIn.
         */
        private fun createAcquisitionNotPreApprovedUiModel(
            stimulus: CeaPayStimulus,
        ): CeaPayDialogUiModel {
            val dialogSettings = stimulus.settings.dialogNotPreApproved
            return CeaPayDialogUiModel(
                title = dialogSettings.title,
                subtitle = dialogSettings.subtitle,
                description = dialogSettings.body,
                image = R.drawable.img_cea_pay_dialog,
                primaryButtonText = dialogSettings.primaryButton,
                secondaryButtonText = dialogSettings.secondaryButton,
                discountText = null,
                primaryButtonAction = {
                    trackingUtils.trackCeaPayDialogEvent("solicitar-o-meu-cea-pay")
                    IntentUtils.startCeaPayIntent(activity)
                },
                secondaryButtonAction = null,
                screenSelector = ScreenSelector.CEA_PAY_DIALOG_NOT_PRE_APPROVED
            )
        }

        /**
         * The title is a format string filled with status.limit by String.format under the default
         * locale; a specifier that doesn't match the type of limit throws IllegalFormatException
         * while the model is built, and a title without a specifier leaves the limit out. Only the
         * body gets the discount substitution, and discountText stays null.
         */
        private fun createAcquisitionPreApprovedUiModel(
            status: AcquisitionPreApproved,
            stimulus: CeaPayStimulus,
        ): CeaPayDialogUiModel {
            val dialogSettings = stimulus.settings.dialogPreApproved
            return CeaPayDialogUiModel(
                title = String.format(dialogSettings.title, status.limit),
                subtitle = dialogSettings.subtitle,
                description = CeaPayStimulusUtils.getDiscountText(
                    dialogSettings.body,
                    status.discountType,
                    status.discount.toString(),
                    stimulus.settings.discountText
                ),
                image = R.drawable.img_cea_pay_dialog,
                primaryButtonText = dialogSettings.primaryButton,
                secondaryButtonText = dialogSettings.secondaryButton,
                discountText = null,
                primaryButtonAction = {
                    trackingUtils.trackCeaPayDialogEvent("pedir-o-meu-cea-pay")
                    IntentUtils.startCeaPayIntent(activity)
                },
                secondaryButtonAction = null,
                screenSelector = ScreenSelector.CEA_PAY_DIALOG_PRE_APPROVED
            )
        }
    }

    companion object {
        private const val TAG = "CeaPayDialogUiModel"
    }
}
