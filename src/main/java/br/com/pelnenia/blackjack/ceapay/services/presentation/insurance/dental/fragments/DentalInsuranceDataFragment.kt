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
     * Activity-scoped, so it holds the same data the later dental screens read.
     */
    private val activityViewModel by activityViewModel<DentalInsuranceViewModel>()

    private val insuranceData
        get() = activityViewModel.dentalInsuranceData

    /**
     * Null plan data or a null list both give an empty list, so the base fragment never gets null.
     */
    override fun getAdvantages(): List<Advantages> = insuranceData?.advantages?.orEmpty() ?: listOf()

    override fun getAdvantagesTitle(): String = getString(R.string.dental_insurance_service_advantages)

    override fun getBenefits(): List<Benefit> = insuranceData?.benefits?.orEmpty() ?: listOf()

    override fun getBenefitsTitle(): String = getString(R.string.dental_insurance_service_details)

    override fun getCoverages(): List<Coverage> = insuranceData?.coverages?.orEmpty() ?: listOf()

    override fun getHeaderBackground(): Int = R.drawable.bg_dental

    override fun getInsuranceName(): String = insuranceData?.insuranceName ?: ""

    /**
     * The double orEmpty covers both a missing plan and a missing list.
     */
    override fun getPlansList(): List<PlanOptions> = insuranceData?.plansList?.orEmpty().orEmpty()

    override fun onBtContinue() {
        // Opens dependant selection as the next step, under the dental flow's back-stack name.
        navigateTo(DentalDependantSelectionFragment.newInstance(), "dental_insurance_back_stack")
    }
}
