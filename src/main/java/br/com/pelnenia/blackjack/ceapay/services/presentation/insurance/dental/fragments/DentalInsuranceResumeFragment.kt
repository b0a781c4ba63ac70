/*
 * Builds the dental-insurance summary screen shown before hiring, using data from the
 * activity-scoped DentalInsuranceViewModel. initView registers an observer on the dentalInsurance
 * result and then fills the dependants card. The hire action only calls hireDentalInsurance. Its
 * outcome comes back through the observer: a null result opens the contracted screen, and any
 * other string is shown as the error body. The plan price is the tier chosen by the number of
 * dependants.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.error.fragment.ErrorFragment
import br.com.pelnenia.blackjack.ceapay.common.error.model.ErrorContent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceResumeFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.BeneficiaryEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalInsuranceResumeFragment : BaseInsuranceResumeFragment<BaseViewModel>() {
    private val activityViewModel: DentalInsuranceViewModel by activityViewModel()

    private val insuranceData: DentalInsuranceDataEntity?
        get() = activityViewModel.dentalInsuranceData

    /**
     * The base setup runs first, then the observer is registered, and only then is the dependants
     * card built.
     */
    override fun initView() {
        super.initView()
        setupObservables()
        setDependentsList()
    }

    override fun onCardLinkClicked() {
        // Returns to the previous screen through the activity's back press.
        activity?.onBackPressed()
    }

    override fun hireInsurance() {
        // Nothing is returned here. The outcome arrives later through the dentalInsurance
        // observer.
        activityViewModel.hireDentalInsurance()
    }

    override fun setupObservables() {
        // The fragment itself is the lifecycle owner, so results are delivered only while it is
        // active.
        activityViewModel.dentalInsurance.observe(this) {
            onHireDentalInsurance(it)
        }
    }

    /**
     * Loading is turned off for both outcomes. A null result counts as success. A non-null result
     * is treated as the message for the error screen.
     */
    private fun onHireDentalInsurance(result: String?) {
        activity?.toggleActivityLoading(isLoading = false)
        if (result == null) {
            navigateTo(
                fragment = DentalInsuranceContractedFragment.newInstance(),
                backStack = BACK_STACK_NAME,
            )
        } else {
            navigateTo(
                fragment = ErrorFragment.newInstance(
                    body = ErrorContent(
                        title = getString(R.string.insurance_error_title),
                        subtitle = getString(R.string.insurance_error_subtitle),
                        body = result
                    )
                ),
                backStack = BACK_STACK_NAME
            )
        }
    }

    /**
     * The card is only set when there is at least one dependant. Titles count from one, so index 0
     * gives "dependent_number" with 1. The price comes from the entry at the same index in
     * dentalInsuranceData.dependants, and it becomes an empty string if that data is null.
     */
    private fun setDependentsList() {
        if (activityViewModel.getDependantsData().size > Int.ZERO) {
            val listEntity = activityViewModel.getDependantsData().mapIndexed { index, dependant ->
                BeneficiaryEntity(
                    title = getString(R.string.dependent_number, index.inc()),
                    subtitle = dependant.fullName,
                    price = activityViewModel.dentalInsuranceData?.dependants?.get(index)?.dependentValue
                        ?.toMoneyFormat(false)
                        .orEmpty()
                )
            }
            setupDependentsCard(listEntity)
        }
    }

    /**
     * Looks up dependantValues by numberOfDependants, so with 2 dependants the value comes from
     * get(2). Null data or a missing entry gives zero.
     */
    override val planValue: Double
        get() = (insuranceData?.dependantValues?.get(
            activityViewModel.numberOfDependants
        )?.value).orZero()

    /**
     * Only the first plan is shown. The result is null when the list is absent or empty.
     */
    override val headerInfo: PlanOptions?
        get() = insuranceData?.plansList?.firstOrNull()

    override val shortTerms: String
        get() = insuranceData?.shortTerms.orEmpty()

    override val fullTerms: String
        get() = insuranceData?.fullTerms.orEmpty()

    override val startDate: String
        get() = insuranceData?.getStartDateFormatted().orEmpty()

    override val revision: String
        get() = insuranceData?.reviewString.orEmpty()

    override val privacyWarning: String
        get() = insuranceData?.privacyNotice.orEmpty()

    override val screenTitle: String
        get() = getString(R.string.dental_resume_title)

    override val backStack: String
        get() = BACK_STACK_NAME

    companion object {
        fun newInstance(): DentalInsuranceResumeFragment = DentalInsuranceResumeFragment()

        private const val BACK_STACK_NAME = "dental_insurance_back_stack"
    }
}
