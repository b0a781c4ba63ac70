/*
 * Lets the user choose how many dependants to add to a dental insurance proposal and shows the
 * price for that choice. Texts and dependant options come from the view model shared with the host
 * activity. Each radio selection stores its position as the dependant count, puts that option's
 * value in the footer and enables its button. On continue, the count is saved to the shared view
 * model and navigation goes to the resume screen when it is zero, or to the dependant data screen
 * otherwise.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentProposedDentalInsuranceDependantSelectionBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAFooterButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioGroup
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalDependantSelectionFragment : BaseFragment<BaseViewModel>() {
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentProposedDentalInsuranceDependantSelectionBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so the dependant count written here is still there for later
     * fragments in the same flow.
     */
    private val activityViewModel: DentalInsuranceViewModel by activityViewModel()

    // Properties variables
    private var amountDependents = Int.ZERO

    // Private functions

    private fun getDependentValueList(dependantValues: List<DentalInsuranceDataEntity.DependentValue>?) =
        dependantValues?.map { it.option.orEmpty() } ?: emptyList()

    /**
     * The index is a radio position, so it only matches the right price because both this list and
     * the option labels come from dependantValues in the same order.
     */
    private fun getValue(dependantValues: List<DentalInsuranceDataEntity.DependentValue>?, index: Int) =
        dependantValues?.get(index)?.value

    private fun setupTextViews(vararg textViews: Pair<TextView, Int>) {
        textViews.forEach { (textView, value) ->
            textView.text = getString(value)
        }
    }

    private fun setupViews(): CEAFooterButton = with(binding) {
        val data = activityViewModel.dentalInsuranceData


        tvUnderstandSubtitle.text = data?.valuesExplanation.orEmpty()
        setupTextViews(
            tvTitle to R.string.dental_dependants_title,
            tvTitleAbout to R.string.dental_dependants_title_about
        )

        tvSmallDescription.text = data?.dependantDescriptions.orEmpty()
        tvSmallDescriptionAbout.text = data?.dependantAbout.orEmpty()

        rgDependants.apply {
            // The callback fires per selection: position 2 sets the count to 2 and shows the third
            // entry's value, formatted as money, in the footer.
            setupWithString(
                getDependentValueList(data?.dependantValues),
                true
            ) { _, position ->
                amountDependents = position
                fbContinue.value = getValue(data?.dependantValues, position).toMoneyFormat(false)
                fbContinue.setButtonStatus(CEAButton.ACTIVE)
            }
            radioMode = CEARadioButton.RIGHT_LAYOUT
        }

        // Preselects the first option only when values exist, so a null or empty list leaves the
        // group with no selection.
        if (!data?.dependantValues.isNullOrEmpty()) {
            binding.rgDependants.setSelectedPosition(Int.ZERO)
        }

        binding.fbContinue.apply {
            valuePeriod = getString(R.string.health_insurance_resume_month)
            title = getString(R.string.plan_value_title)
            onButtonClick {
                activityViewModel.numberOfDependants = amountDependents

                // With position 2 selected, the data input screen gets 2 and the footer's shown
                // value. With position 0, that screen is skipped.
                val fragment = if(amountDependents == Int.ZERO)
                    DentalInsuranceResumeFragment.newInstance()
                else DentalDependantDataInputFragment.newInstance(
                    amountDependents,
                    binding.fbContinue.value.orEmpty())

                navigateTo(
                    fragment,
                    "dental_insurance_back_stack"
                )
            }
        }
    }

    override fun initView() {
        setupActionBar(
            isMenuVisible = true,
            menu = R.drawable.ic_home
        )
        setupViews()
    }

    override fun onDestroy() {
        // Hides the action bar before the base class tears down.
        setActionBarVisible(false)
        super.onDestroy()
    }

    companion object {
        fun newInstance() = DentalDependantSelectionFragment()

    }
}
