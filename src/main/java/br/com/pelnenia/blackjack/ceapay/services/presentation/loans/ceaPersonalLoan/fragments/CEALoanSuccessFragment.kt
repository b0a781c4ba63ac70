/*
 * Shows the confirmation screen after a personal loan is contracted, reusing a generic message
 * layout whose title depends on an insurance flag stored in the fragment arguments by newInstance.
 * initView fills the texts, icon and button, then sets up the action bar with no back arrow. Both
 * the action button and the back press open the loans list activity by class name with
 * GO_TO_CONTRACTED set to true, finishing the current activity.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaGenericMessageBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import kotlin.LazyThreadSafetyMode

class CEALoanSuccessFragment : BaseFragment<BaseViewModel>() {

    companion object {
        private const val HAS_INSURANCE_EXTRA = "HAS_INSURANCE_EXTRA"
        /**
         * Create the fragment through this factory so the insurance flag is in its arguments; an
         * instance built any other way reads it as false.
         */
        fun newInstance(hasInsurance: Boolean): CEALoanSuccessFragment {
            val fragment = CEALoanSuccessFragment()
            val bundle = Bundle().apply {
                putBoolean(HAS_INSURANCE_EXTRA, hasInsurance)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * NONE skips locking, so the binding is built once on first access from the thread that
     * touches it; layoutInflater needs the fragment attached by then.
     */
    override val binding: FragmentCeaGenericMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaGenericMessageBinding.inflate(layoutInflater)
    }

    private val hasInsurance: Boolean by lazy {
        // No arguments, a missing key or a non-Boolean value all fall back to false, which picks
        // the plain success title.
        arguments?.get(HAS_INSURANCE_EXTRA) as? Boolean ?: false
    }

    private fun setupView() {
        binding.apply {
            tvTitle.text = getString(
                if (hasInsurance) R.string.personal_loan_with_insurance_success_title
                else R.string.personal_loan_success_title
            )
            tvBody.text = getString(R.string.personal_loan_success_body)
            ivIcon.setImageDrawable(context?.getDrawableCompat(R.drawable.ic_loan_success))
            btAction.buttonText(getString(R.string.personal_loan_success_bt))

            // Same destination and extra as the back press below, so a change to the target screen
            // must be made in both places.
            btAction.onClick {
                this@CEALoanSuccessFragment.startActivityByName(
                    className = "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
                    shouldFinishCallingActivity = true
                ) {
                    putBoolean("GO_TO_CONTRACTED", true)
                }
            }
        }
    }

    override fun initView() {
        setupView()
        setupActionBar(
            showBack = false,
            menu = R.drawable.ic_denied,
            isMenuVisible = true
        )
    }

    /**
     * Back does not return to the previous loan step: it opens the loans list and finishes the
     * calling activity before deferring to the base handling.
     */
    override fun onActivityBackPressed(): Boolean {
        startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
            shouldFinishCallingActivity = true
        ) {
            putBoolean("GO_TO_CONTRACTED", true)
        }
        return super.onActivityBackPressed()
    }
}
