/*
 * Supplies the texts and button action for the dental-insurance onboarding screen, which the base
 * onboarding fragment renders. Every text is read on demand from dentalInsuranceData in the
 * activity-scoped DentalInsuranceViewModel, and missing data becomes an empty string. The continue
 * button pushes the dental data-entry screen onto the dental back stack.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalInsuranceOnboardingFragment :
    BaseInsuranceOnboardingFragment<BaseViewModel>() {
    /**
     * Scoped to the activity, so this fragment reads the same dental data that the other dental
     * fragments in that activity use.
     */
    private val activityViewModel: DentalInsuranceViewModel by activityViewModel()

    /**
     * This is recomputed on every access and not cached, so each getter sees the view model's
     * current data.
     */
    private val insuranceData: DentalInsuranceDataEntity?
        get() = activityViewModel.dentalInsuranceData

    override fun onBtClicked() {
        navigateTo(
            fragment = DentalInsuranceDataFragment.newInstance(),
            backStack = BACK_STACK_NAME
        )
    }

    override val btTitle: String
        get() = getString(R.string.bt_continue)

    /**
     * Always one item, holding the insurance description.
     */
    override val onboardingItems: List<LabelItem>
        get() = listOf(
            LabelItem(
                label = insuranceData?.insuranceDescription.orEmpty()
            )
        )

    override val subtitle: String
        get() = insuranceData?.insuranceName.orEmpty()

    override val title: String
        get() = insuranceData?.serviceType.orEmpty()

    companion object {
        fun newInstance(): DentalInsuranceOnboardingFragment = DentalInsuranceOnboardingFragment()

        // This has the same value as the constant in DentalInsuranceResumeFragment, so both
        // screens push onto one named back stack.
        private const val BACK_STACK_NAME = "dental_insurance_back_stack"
    }
}
