/*
 * Fills the onboarding screen of BaseInsuranceOnboardingFragment with one LoanDataEntity read from
 * the arguments. Each override is a getter evaluated on access: the subtitle, button text, image
 * and a single description label come from the loan, and the title comes from a string resource.
 * Tapping the button opens the loan's link in a custom tab.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero

class LoanDetailsFragment : BaseInsuranceOnboardingFragment<BaseViewModel>() {
    /**
     * Throws on first access if newInstance wasn't used or the stored value isn't a
     * LoanDataEntity.
     */
    private val loanData: LoanDataEntity by lazy {
        arguments?.get(LOAN_ARGS) as? LoanDataEntity
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$LOAN_ARGS\" from type " + LoanDataEntity::class.java
            )
    }

    override val btTitle: String
        get() = loanData.buttonTitle ?: ""

    override val onboardingImage: Int
        get() = loanData.id?.onboardingAsset.orZero()

    override val onboardingItems: List<LabelItem>
        get() = listOf(
            LabelItem(
                loanData.description?.getSpannableText().orEmpty()
            )
        )

    override val subtitle: String
        get() = loanData.title ?: ""

    override val title: String
        get() = getString(R.string.loans_title)

    override fun initView() {
        // The base setup runs first, then the action bar is set again with the menu visible and a
        // home icon.
        super.initView()
        setupActionBar(isMenuVisible = true, menu = R.drawable.ic_home)
    }

    /**
     * A null link is passed on as an empty string.
     */
    override fun onBtClicked() = openCustomTabWithUrl(loanData.link ?: "")

    companion object {
        const val LOAN_ARGS = "LOAN_ARGS"

        fun newInstance(loan: LoanDataEntity): LoanDetailsFragment =
            LoanDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LOAN_ARGS, loan)
                }
            }
    }
}
