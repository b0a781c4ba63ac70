/*
 * Collects a name and birth date for each dental-plan dependant, then lets the user continue to
 * the plan summary. newInstance stores the dependant count and the price text in the arguments.
 * The fragment builds one card per dependant and sends each card's edits to the activity-scoped
 * view model. It also mirrors the view model's enable flag onto the continue button.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentDentalDependantDataInputFragmentBinding
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEADependantCard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.argument
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalDependantDataInputFragment : BaseFragment<BaseViewModel>() {

    /**
     * Filled from the arguments under EXTRA_STRING_VALUE, which newInstance stores with putString.
     */
    private val valueString: String by argument(EXTRA_STRING_VALUE)
    private val numberOfDependants: Int by argument(EXTRA_NUMBER_OF_DEPENDANTS)

    override val binding: FragmentDentalDependantDataInputFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDentalDependantDataInputFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity rather than to this fragment, so its state is not tied to this
     * fragment's lifetime.
     */
    private val actViewModel: DentalInsuranceViewModel by activityViewModel()

    override fun initView() {
        setupActionBar(
            isMenuVisible = true,
            menu = R.drawable.ic_home
        )
        setupBehaviors()
        initViewModel()
    }

    private fun initViewModel() {
        // Set before initChecks runs, so the checks work with this screen's dependant count.
        actViewModel.numberOfDependants = numberOfDependants

        actViewModel.enableButtonLiveData.observe(this) {
            onButtonEnabled(it)
        }

        actViewModel.initChecks()
    }

    private fun onButtonEnabled(enable: Boolean) = binding.fbContinue.run {
        // 11 enables the footer button, 12 disables it
        val state = if (enable) 11 else 12
        setButtonStatus(state)
    }

    private fun setupBehaviors() = binding.run {
        // If dentalInsuranceData is null, the description text is set to null.
        tvSmallDescription.text = actViewModel.dentalInsuranceData?.dependantAbout

        fbContinue.run {
            value = valueString
            valuePeriod = getString(R.string.health_insurance_resume_month)
            title = getString(R.string.plan_value_title)
            onButtonClick {
                navigateTo(
                    DentalInsuranceResumeFragment.newInstance(),
                    BACK_STACK
                )
            }
        }

        llItems.apply {
            // fatherPosition is the zero-based index passed to updateDependantData, while position
            // is the one-based label on the card; index 0 shows as dependant 1. A count of zero
            // adds no cards.
            repeat(numberOfDependants) { fatherPosition ->
                val onUpdatedData = { (name, date): Pair<String, String> ->
                    actViewModel.updateDependantData(fatherPosition, name, date)
                }

                val position = fatherPosition + Int.ONE

                addView(CEADependantCard(context).apply {
                    dependantNumber = position
                    // Both callbacks resend the card's whole currentData pair, so editing either
                    // field updates both the name and the date for that index.
                    onNameUpdated = { onUpdatedData(currentData) }
                    onDateUpdated = { onUpdatedData(currentData) }
                })
            }
        }
    }

    companion object {
        const val EXTRA_STRING_VALUE = "extra_string_value"
        const val EXTRA_NUMBER_OF_DEPENDANTS = "extra_number_of_dependants"
        const val BACK_STACK = "dental_insurance_back_stack"

        fun newInstance(
            numberOfDependants: Int,
            valueString: String
        ) = DentalDependantDataInputFragment().apply {
            // These keys must match the ones the argument delegates read.
            arguments = Bundle().apply {
                putInt(EXTRA_NUMBER_OF_DEPENDANTS, numberOfDependants)
                putString(EXTRA_STRING_VALUE, valueString)
            }
        }
    }
}
