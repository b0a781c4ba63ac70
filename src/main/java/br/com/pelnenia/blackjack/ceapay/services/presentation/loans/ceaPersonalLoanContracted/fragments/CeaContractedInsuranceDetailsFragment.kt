/*
 * Supplies loan-insurance data to the shared contracted-insurance details screen.
 * BaseInsuranceContractedDetailsFragment draws the layout, and this subclass answers its abstract
 * properties from a single CeaLoanInsuranceDataEntity passed in the arguments. Each getter reads
 * the entity again on every access, turning missing values into empty text, zero or ACTIVE. Fields
 * that loan insurance does not fill here (description, cancel message, coverages, CTA) are
 * returned empty or null. Back goes through the activity within the contracted-loan back stack,
 * and home opens the loans list activity by name.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.ActualInsuranceStatus
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.CeaLoanInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.InfoCTAEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.CeaPersonalLoanContractedActivity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_WITH_HOURS_API
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.spannableText

class CeaContractedInsuranceDetailsFragment : BaseInsuranceContractedDetailsFragment<BaseViewModel>() {

    companion object {
        const val INSURANCE_DETAILS_ARG = "INSURANCE_DETAILS_ARG"

        /**
         * This is the only shown path that stores the entity under INSURANCE_DETAILS_ARG, so
         * create the fragment through it.
         */
        fun newInstance(insuranceDetails: CeaLoanInsuranceDataEntity) =
            CeaContractedInsuranceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(INSURANCE_DETAILS_ARG, insuranceDetails)
                }
            }
    }

    /**
     * The entity is read on first use. If the argument is absent or has another type, access
     * throws IllegalArgumentException naming the key.
     */
    private val details by lazy {
        arguments?.get(INSURANCE_DETAILS_ARG) as? CeaLoanInsuranceDataEntity
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$INSURANCE_DETAILS_ARG\" from type ${CeaLoanInsuranceDataEntity::class.java}")
    }

    /**
     * Each sorted advantage becomes a row with a check icon. A null list yields no rows, and a
     * null title yields an empty label.
     */
    override val availableCoverages: List<AdaptableItem>
        get() = details.sortedAdvantages.orEmpty().map {
            IconLabelEntity(
                title = it.advantagesTitle?.spannableText.orEmpty(),
                icon = R.drawable.ic_check_blue
            )
        }

    override val insuranceDescription: String
        get() = String.EMPTY

    override val cancelMessage: String
        get() = String.EMPTY

    override val headerBackground: Int
        get() = R.drawable.bg_insurance_loan

    override val coverages: List<Coverage>
        get() = emptyList()

    override val paymentDateLabel: String
        get() = getString(R.string.purchase_date)

    /**
     * Reformats the startDate text from the DATE_WITH_HOURS_API pattern into DEFAULT_DATE_FORMAT.
     * A null startDate gives an empty string.
     */
    override val startDateFormatted: String
        get() = details.startDate?.formatDate(String.DATE_WITH_HOURS_API, String.DEFAULT_DATE_FORMAT) ?: ""

    override val backStack: String
        get() = CeaPersonalLoanContractedActivity.CONTRACTED_LOAN_BACK_STACK

    override val backTo: BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo
        get() = BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo.LOANS

    override val insuranceCode: String
        get() = details.productName.toString()

    override val insuranceName: String
        get() = details.insuranceName ?: ""

    override val insuranceId: String
        get() = details.id.toString()

    /**
     * orZero turns a missing price into 0.0, so the base screen gets a number rather than null.
     */
    override val contractedInsurancePrice: Double
        get() = details.contractedInsurancePrice.orZero()

    override val infoCTA: InfoCTAEntity?
        get() = null

    /**
     * When the entity carries no status, the screen treats the insurance as ACTIVE.
     */
    override val insuranceContractedStatus: ActualInsuranceStatus
        get() = details.contractedStatus ?: ActualInsuranceStatus.ACTIVE

    /**
     * Makes the action bar visible again as this screen goes away, before the base class runs its
     * own teardown.
     */
    override fun onDestroy() {
        setActionBarVisible(true)
        super.onDestroy()
    }

    override val cancelMessages: CancelMessages
        get() = details.cancelMessages

    override fun onToolbarBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Opens LoansListActivity by its fully qualified name as a string rather than by class
     * reference. Renaming or moving that activity therefore fails at runtime, not at compile time.
     */
    override fun onToolbarHomeClicked() {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
            true
        )
    }
}
