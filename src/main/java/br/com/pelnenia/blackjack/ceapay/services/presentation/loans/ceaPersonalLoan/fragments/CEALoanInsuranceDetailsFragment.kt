/*
 * Shows the insurance offer attached to a personal loan and reports back when the user proceeds.
 * newInstance packs a LoanInsuranceDetails parcelable and a Double into the arguments. The lazy
 * details and loanValue properties read them back on first use in initView, and throw if either is
 * absent or of another type. Pressing proceed closes the screen and posts a true flag as a
 * fragment result.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaLoanInsuranceDetailsBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

class CEALoanInsuranceDetailsFragment : BaseFragment<BaseViewModel>() {
    /**
     * Resolved on first access; a missing arguments bundle gives null, which fails the type check
     * and throws just like a wrong type would.
     */
    private val details by lazy {
        val key = LOAN_INSURANCE_DETAILS_ARGS
        val value = arguments?.get(key)
        if (value !is LoanInsuranceDetails)
            throw IllegalArgumentException("Couldn't find extra with key \"${key}\" from type ${LoanInsuranceDetails::class.java}")
        return@lazy value
    }

    private val loanValue by lazy {
        val key = LOAN_INSURANCE_VALUE_ARG
        val value = arguments?.get(key)
        // putDouble stores a boxed Double, so a value written by newInstance passes this check,
        // while an Int or Float under the same key would not.
        if (value !is Double)
            throw IllegalArgumentException("Couldn't find extra with key \"${key}\" from type ${Double::class.java}")
        return@lazy value
    }

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaLoanInsuranceDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        with(binding) {
            // Only the first plan is shown; a null plan list leaves the text null, but an empty
            // list makes first() throw.
            tvTitle.text = details.plan?.first()?.title
            tvDisclaimer.text =
                details.plan?.first()?.description?.let { getSpannableText(it) }
            tvValue.text = getString(
                R.string.monthly_value_spaced,
                loanValue.toMoneyFormat()
            )
            lvAdvantages.setValues(
                details.advantages?.map {
                    IconLabelEntity(
                        it.advantagesTitle?.let { itt -> getSpannableText(itt) }.orEmpty(),
                        R.drawable.ic_check_blue
                    )
                },
                getString(R.string.personal_loan_available_benefits)
            )

            btProceed.onClick {
                activity?.onBackPressed()
                // Listeners registered for REQUEST_KEY receive true under BUNDLE_KEY, signalling
                // that proceed was pressed.
                setFragmentResult("REQUEST_KEY", bundleOf("BUNDLE_KEY" to true))
            }
        }
    }

    companion object {
        private const val LOAN_INSURANCE_DETAILS_ARGS = "LOAN_INSURANCE_DETAILS_ARGS"
        private const val LOAN_INSURANCE_VALUE_ARG = "LOAN_INSURANCE_VALUE_ARG"

        fun newInstance(loanInsuranceDetails: LoanInsuranceDetails, insuranceValue: Double) =
            CEALoanInsuranceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LOAN_INSURANCE_DETAILS_ARGS, loanInsuranceDetails)
                    putDouble(LOAN_INSURANCE_VALUE_ARG, insuranceValue)
                }
            }
    }
}
