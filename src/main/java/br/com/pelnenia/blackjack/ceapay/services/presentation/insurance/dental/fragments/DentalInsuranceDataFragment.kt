/*
 * Describes the dental plan before purchase by filling the list and text hooks of
 * BaseInsuranceDataFragment from the DentalInsuranceViewModel shared with the host activity. Each
 * getter reads the view model again on every access, and missing data becomes an empty list or
 * string. Continuing opens dependant selection.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.Advantages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Benefit
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalInsuranceDataFragment : BaseInsuranceDataFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = DentalInsuranceDataFragment()
    }

    /**
     * Activity-scoped, so this screen and the later dental screens read the same plan data.
     */
    private val activityViewModel by activityViewModel<DentalInsuranceViewModel>()

    private val insuranceData
        get() = activityViewModel.dentalInsuranceData

    /**
     * Null plan data or a null list gives an empty list, so the base class always receives a
     * non-null list.
     */
    override val advantages: List<Advantages> get() = insuranceData?.advantages?.orEmpty() ?: listOf()

    override val advantagesTitle: String get() = getString(R.string.dental_insurance_service_advantages)

    override val benefits: List<Benefit> get() = insuranceData?.benefits?.orEmpty() ?: listOf()

    override val benefitsTitle: String get() = getString(R.string.dental_insurance_service_details)

    override val coverages: List<Coverage> get() = insuranceData?.coverages?.orEmpty() ?: listOf()

    override val headerBackground: Int get() = R.drawable.bg_dental

    override val insuranceName: String get() = insuranceData?.insuranceName ?: ""

    /**
     * The two orEmpty calls reduce both a null plan and a null list to an empty list.
     */
    override val plansList: List<PlanOptions> get() = insuranceData?.plansList?.orEmpty().orEmpty()

    override fun onBtContinue() {
        // The named back stack entry lets the flow return here from dependant selection.
        navigateTo(DentalDependantSelectionFragment.newInstance(), "dental_insurance_back_stack")
    }
}
