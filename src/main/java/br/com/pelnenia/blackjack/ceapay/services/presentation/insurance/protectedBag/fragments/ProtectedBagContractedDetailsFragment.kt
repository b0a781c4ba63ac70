/*
 * Fills the shared contracted-insurance details screen for a protected-bag policy. Each overridden
 * property is a getter that reads the entity held by the activity-scoped view model at the moment
 * it is called. The values therefore follow whatever updateDetails last set there, not a snapshot
 * taken when the fragment was created. With no entity, text falls back to empty strings, coverages
 * to an empty list and the status to PROCESSING. The header image, code, date label and back-stack
 * name are fixed.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.ActualInsuranceStatus
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.InfoCTAEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity.ContractedProtectedBagInsuranceActivity.Companion.CONTRACTED_PROTECTED_BAG_INSURANCE_BACK_STACK
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ContractedProtectedBagDetailsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_WITH_TIMEZONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProtectedBagContractedDetailsFragment : BaseInsuranceContractedDetailsFragment<BaseViewModel>() {

    /**
     * Activity-scoped through Koin, so this is the same instance that
     * ContractedProtectedBagInsuranceActivity passes the entity to in onCreate.
     */
    private val actViewModel: ContractedProtectedBagDetailsViewModel by activityViewModel()

    /**
     * Re-read on every access; no copy is cached in the fragment.
     */
    private val insuranceData: ProtectedBagInsuranceDataEntity?
        get() = actViewModel.protectedBagDetailsDataEntity

    override val startDateFormatted: String get() {
        // Formats with the DATE_WITH_TIMEZONE pattern. A null entity, or a null result, becomes an
        // empty string.
        return insuranceData?.getStartDateFormatted(String.DATE_WITH_TIMEZONE).orEmpty()
    }

    override val headerBackground get() = R.drawable.bg_bag

    override val insuranceName get() = insuranceData?.insuranceName.orEmpty()

    /**
     * Always the BAG shortcut code, independent of the entity.
     */
    override val insuranceCode get() = ImageShortcutType.BAG.code

    override val insuranceContractedStatus: ActualInsuranceStatus get() = insuranceData?.contractedStatus ?: ActualInsuranceStatus.PROCESSING

    override val infoCTA: InfoCTAEntity? get() = insuranceData?.infoCTAEntity

    override val coverages: List<Coverage> get() = insuranceData?.coverages ?: emptyList()

    /**
     * A missing entity gives a null price, which orZero turns into the non-null Double the base
     * class expects.
     */
    override val contractedInsurancePrice: Double get() = insuranceData?.contractedInsurancePrice.orZero()

    override val insuranceDescription: String get() = insuranceData?.insuranceDescription.orEmpty()

    override val cancelMessages: CancelMessages? get() = insuranceData?.cancelMessages

    override val paymentDateLabel: String get() = getString(R.string.contracted_date)

    override val cancelMessage: String get() = insuranceData?.cancelMessage.orEmpty()

    /**
     * The same constant the activity passed to navigateTo when it opened this fragment.
     */
    override val backStack: String get() = CONTRACTED_PROTECTED_BAG_INSURANCE_BACK_STACK

    companion object {
        fun newInstance() = ProtectedBagContractedDetailsFragment()
    }
}
