/*
 * Turns a CeaPayUserStatus into the state of a dismissible promotional banner: title, subtitle,
 * visibility and click callbacks. FactoryImpl.createOrNull first asks the dialog factory for a
 * dialog model, then picks one of three banner variants by status, or null for statuses that get
 * no banner. Visibility comes from CeaPayTimeControl. Every callback records a tracking event, and
 * closing the banner also tells the time control. create wraps createOrNull and falls back to a
 * hidden default, so callers always get a model.
 */
package com.cysario.appcea.refactoring.feature.ceapay.view

import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationDidUseCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.ActivationNeverUsedCard
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.NotLoggedIn
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialog
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayTimeControl
import com.cysario.appcea.util.tracking.TrackingUtils

/**
 * Both callbacks default to no-op lambdas, so a model built without them can still be clicked.
 */
data class CeaPayBannerUiModel(
    val title: String,
    val subtitle: String,
    val isVisible: Boolean,
    val onBannerClick: () -> Unit = { },
    val onCloseClick: () -> Unit = { }
) {
    companion object {
        /**
         * Uses empty texts and isVisible false, giving a banner that renders nothing and whose
         * callbacks do nothing.
         */
        fun createDefault(): CeaPayBannerUiModel {
            return CeaPayBannerUiModel(title = "", subtitle = "", isVisible = false)
        }
    }

    // create never returns null, while createOrNull returns null when the status has no banner.
    interface Factory {
        fun create(status: CeaPayUserStatus): CeaPayBannerUiModel
        fun createOrNull(status: CeaPayUserStatus): CeaPayBannerUiModel?
    }

    // The activity is needed both to resolve string resources and to supply the fragment manager
    // that shows the dialog.
    class FactoryImpl(
        private val activity: AppCompatActivity,
        private val trackingUtils: TrackingUtils,
        private val ceaPayTimeControl: CeaPayTimeControl.Factory,
        private val ceaPayDialogUiModelFactory: CeaPayDialogUiModel.Factory
    ) : Factory {
        override fun create(status: CeaPayUserStatus): CeaPayBannerUiModel {
            // For example, NotLoggedIn makes createOrNull return null, so this returns the hidden
            // default from createDefault.
            return createOrNull(status) ?: createDefault()
        }

        override fun createOrNull(status: CeaPayUserStatus): CeaPayBannerUiModel? {
            // The dialog model is built once, before the status is matched, and captured by the
            // click lambda of each variant. If it is null, a banner click only records the
            // tracking event.
            val ceaPayDialogUiModel = ceaPayDialogUiModelFactory.create(status)
            return when (status) {
                is AcquisitionPreApproved -> {
                    // The limit is converted with toInt() before it is passed as the format
                    // argument of the title string.
                    CeaPayBannerUiModel(
                        title = activity.getString(
                            R.string.title_ceapay_banner_acquisition_pre_approved,
                            status.limit.toInt()
                        ),
                        isVisible = ceaPayTimeControl.canShowCeaPayPdpBanner(status),
                        subtitle = activity.getString(R.string.subtitle_ceapay_banner_acquisition_pre_approved),
                        onCloseClick = {
                            trackingUtils.trackCeaPayBannerEvent("fechar-limite-pre-aprovado")
                            ceaPayTimeControl.onCeaPayBannerClosed()
                        },
                        onBannerClick = {
                            trackingUtils.trackCeaPayBannerEvent("limite-pre-aprovado")
                            ceaPayDialogUiModel?.let {
                                // Each click creates a new CeaPayDialog instance and shows it
                                // under the shared tag through the activity's
                                // supportFragmentManager.
                                CeaPayDialog(ceaPayDialogUiModel).show(
                                    activity.supportFragmentManager,
                                    CEA_PAY_DIALOG_TAG
                                )
                            }
                        }
                    )
                }
                // Without "is", this branch matches by equality against the single
                // AcquisitionNotPreApproved value rather than by type.
                AcquisitionNotPreApproved -> {
                    CeaPayBannerUiModel(
                        title = activity.getString(R.string.title_ceapay_banner_acquisition_not_pre_approved),
                        isVisible = ceaPayTimeControl.canShowCeaPayPdpBanner(status),
                        subtitle = activity.getString(R.string.subtitle_ceapay_banner_acquisition_not_pre_approved),
                        onCloseClick = {
                            trackingUtils.trackCeaPayBannerEvent("fechar-ja-conhece-cea-pay")
                            ceaPayTimeControl.onCeaPayBannerClosed()
                        },
                        onBannerClick = {
                            trackingUtils.trackCeaPayBannerEvent("ja-conhece-cea-pay")
                            ceaPayDialogUiModel?.let {
                                CeaPayDialog(ceaPayDialogUiModel).show(
                                    activity.supportFragmentManager,
                                    CEA_PAY_DIALOG_TAG
                                )
                            }
                        }
                    )
                }
                is ActivationNeverUsedCard -> {
                    // The discount is passed to the title string unchanged as its format argument.
                    CeaPayBannerUiModel(
                        title = activity.getString(
                            R.string.title_ceapay_banner_never_used,
                            status.discount
                        ),
                        isVisible = ceaPayTimeControl.canShowCeaPayPdpBanner(status),
                        subtitle = activity.getString(R.string.subtitle_ceapay_banner_never_used),
                        onCloseClick = {
                            trackingUtils.trackCeaPayBannerEvent("fechar-garanta-10-off")
                            ceaPayTimeControl.onCeaPayBannerClosed()
                        },
                        onBannerClick = {
                            trackingUtils.trackCeaPayBannerEvent("garanta-10-off")
                            ceaPayDialogUiModel?.let {
                                CeaPayDialog(ceaPayDialogUiModel).show(
                                    activity.supportFragmentManager,
                                    CEA_PAY_DIALOG_TAG
                                )
                            }
                        }
                    )
                }
                is ActivationDidUseCard,
                NotLoggedIn -> {
                    // This when is an expression with no else branch, so it compiles only while
                    // every CeaPayUserStatus case is listed. These two statuses yield no banner.
                    null
                }
            }
        }

        companion object {
            /**
             * The same tag is used by all three variants when showing the dialog.
             */
            private const val CEA_PAY_DIALOG_TAG = "cea_pay_dialog_tag"
        }
    }
}
