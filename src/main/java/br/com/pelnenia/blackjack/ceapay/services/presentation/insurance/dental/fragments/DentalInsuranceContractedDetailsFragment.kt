/*
 * Supplies the dental plan's contracted-details screen with its values by overriding the
 * properties that a base contracted-details fragment reads. Each data-dependent property is a
 * getter that reads the dental insurance data held by an activity-scoped view model. Nothing is
 * cached here, so each access reflects whatever that view model holds at that moment. Missing data
 * falls back to empty strings, an empty list, zero or null, so the screen can render before the
 * data arrives. The beneficiary list pairs the holder with each dependant, and each row carries a
 * formatted price.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.ActualInsuranceStatus
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.InfoCTAEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.BeneficiaryEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_WITH_TIMEZONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalInsuranceContractedDetailsFragment : BaseInsuranceContractedDetailsFragment<BaseViewModel>() {

    /**
     * Scoped to the host activity, so this fragment reads the same view model instance as other
     * fragments of that activity.
     */
    private val actViewModel: DentalInsuranceViewModel by activityViewModel()

    companion object {
        fun newInstance() = DentalInsuranceContractedDetailsFragment()
    }

    /**
     * Returns a nullable value, and every getter below calls it anew rather than keeping a copy.
     */
    private fun getInsuranceData() = actViewModel.dentalInsuranceData

    override val beneficiaries: List<BeneficiaryEntity> get() {
        // The list is rebuilt on every access. The holder row is always first, even without data,
        // and shows a separator only when dependants follow. Each dependant row shows one except
        // the last: with three dependants, indexes 0 and 1 get a separator, while index 2 gives 2
        // + 1 = 3, which equals the size of 3, so it does not.
        return mutableListOf<BeneficiaryEntity>().apply {
            // Titular Data 
            add(
                BeneficiaryEntity(
                    title = getString(R.string.dental_insurance_holder_title),
                    subtitle = getInsuranceData()?.titularInfo?.titularName ?: String.EMPTY,
                    price = getInsuranceData()?.titularInfo?.value.toMoneyFormat(),
                    showSeparator = !getInsuranceData()?.dependants.isNullOrEmpty()
                )
            )

            // Dependants Data 
            getInsuranceData()?.dependants?.let { dependents ->
                dependents.forEachIndexed { index, dependent ->
                    add(
                        BeneficiaryEntity(
                            title = getString(R.string.dental_insurance_dependent_number,
                                dependent.dependentNumber?.toInt().toString()
                            ),
                            subtitle = dependent.dependentName ?: String.EMPTY,
                            price = dependent.dependentValue.toMoneyFormat(),
                            showSeparator = index.plus(Int.ONE) != getInsuranceData()?.dependants?.size
                        )
                    )
                }
            }
        }
    }

    override val cancelMessage: String get() =
        getInsuranceData()?.cancelMessage ?: String.EMPTY

    override val cancelMessages: CancelMessages? get() =
        getInsuranceData()?.cancelMessages

    /**
     * orZero turns a missing price into zero.
     */
    override val contractedInsurancePrice: Double get() =
        getInsuranceData()?.contractedInsurancePrice.orZero()

    override val coverages: List<Coverage> get() =
        getInsuranceData()?.coverages.orEmpty()

    /**
     * Non-empty only when the status is exactly PROCESSING. Unlike insuranceContractedStatus, a
     * missing status or missing data yields no disclaimer.
     */
    override val disclaimer: String get() =
        getInsuranceData()?.contractedStatus?.let { status ->
            if (status == ActualInsuranceStatus.PROCESSING) {
                getString(R.string.processing_insurance_disclaimer)
            } else {
                String.EMPTY
            }
        } ?: String.EMPTY

    /**
     * The header background and insurance code are fixed for dental and do not depend on loaded
     * data.
     */
    override val headerBackground: Int get() =
        R.drawable.bg_dental

    override val infoCTA: InfoCTAEntity? get() =
        getInsuranceData()?.infoCTAEntity

    override val insuranceCode: String get() =
        ImageShortcutType.DENTAL.code

    /**
     * Defaults to PROCESSING when either the data or its status is absent.
     */
    override val insuranceContractedStatus: ActualInsuranceStatus get() =
        getInsuranceData()?.contractedStatus ?: ActualInsuranceStatus.PROCESSING

    override val insuranceDescription: String get() =
        getInsuranceData()?.insuranceDescription ?: String.EMPTY

    override val insuranceName: String get() =
        getInsuranceData()?.insuranceName ?: String.EMPTY

    override val paymentDateLabel: String get() =
        getString(R.string.dental_insurance_resume_date)

    /**
     * Formatting is delegated to the data object using the timezone-aware date pattern; the result
     * is empty when no data is loaded.
     */
    override val startDateFormatted: String get() =
        getInsuranceData()?.getStartDateFormatted(String.DATE_WITH_TIMEZONE) ?: String.EMPTY

    override val backStack: String get() =
        "contracted_health_insurance_back_stack"
}
