/*
 * Fills the shared contracted-insurance detail layout with health-specific values. Each override
 * is a getter that reads the activity-scoped view model's current data on every access, so nothing
 * is cached here. When data is absent, fields fall back to an empty string, zero, an empty list or
 * null. The status falls back to PROCESSING, and the disclaimer text is filled only when the
 * stored status is PROCESSING.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.ActualInsuranceStatus
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InfoCTAEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity.ContractedHealthInsuranceDetailActivity.Companion.CONTRACTED_HEALTH_BACK_STACK
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel.ContractedHealthInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_WITH_TIMEZONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HealthInsuranceContractedDetailsFragment :
    BaseInsuranceContractedDetailsFragment<BaseViewModel>() {

    /**
     * activityViewModel returns the host activity's instance, which
     * ContractedHealthInsuranceDetailActivity fills before it adds this fragment.
     */
    private val actViewModel by activityViewModel<ContractedHealthInsuranceViewModel>()
    /**
     * This is a getter, not a stored copy, so each override reflects whatever data the view model
     * holds at that moment.
     */
    private val insuranceData: HealthInsuranceDataEntity?
        get() = actViewModel.contractedHealthInsuranceData

    override val insuranceName: String get() = insuranceData?.insuranceName.orEmpty()
    override val insuranceDescription: String get() = insuranceData?.insuranceDescription.orEmpty()
    override val infoCTA: InfoCTAEntity? get() = insuranceData?.infoCTAEntity
    /**
     * If either the data or its status is null, the screen reports PROCESSING.
     */
    override val insuranceContractedStatus: ActualInsuranceStatus
        get() = insuranceData?.contractedStatus ?: ActualInsuranceStatus.PROCESSING
    override val insuranceCode: String get() = ImageShortcutType.HEALTH.code
    override val startDateFormatted: String
        get() = insuranceData?.getStartDateFormatted(String.DATE_WITH_TIMEZONE).orEmpty()
    override val paymentDateLabel: String get() = getString(R.string.contracted_date)
    /**
     * orZero turns a missing price into 0.0.
     */
    override val contractedInsurancePrice: Double get() = insuranceData?.contractedInsurancePrice.orZero()
    override val coverages: List<Coverage> get() = insuranceData?.coverages.orEmpty()
    override val cancelMessage: String get() = insuranceData?.cancelMessage.orEmpty()
    override val cancelMessages: CancelMessages? get() = insuranceData?.cancelMessages
    override val backStack: String
        get() = CONTRACTED_HEALTH_BACK_STACK
    override val headerBackground: Int
        get() = R.drawable.bg_health
    override val disclaimer: String
        get() = if (insuranceData?.contractedStatus == ActualInsuranceStatus.PROCESSING)
            getString(R.string.processing_insurance_disclaimer) else String.EMPTY

    companion object {
        /**
         * The factory takes no arguments because the data arrives through the shared view model,
         * not fragment arguments.
         */
        fun newInstance(): HealthInsuranceContractedDetailsFragment =
            HealthInsuranceContractedDetailsFragment()
    }
}
