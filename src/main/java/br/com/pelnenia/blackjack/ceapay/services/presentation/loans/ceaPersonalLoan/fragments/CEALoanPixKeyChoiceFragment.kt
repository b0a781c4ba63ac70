/*
 * Lets the user choose a Pix key type for the loan transfer. setupView fills a generic list with
 * one arrow row per PixType, labelled by its string resource. A tap maps the row title back to its
 * PixType and opens the key input screen under the cea_loan_details_back_stack name. A link opens
 * an informative bottom sheet for users without a Pix key. initView sets up the action bar, then
 * calls setupView.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInformativeBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaLoanPixKeyChoiceBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixType
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIXTEEN

class CEALoanPixKeyChoiceFragment : BaseFragment<BaseViewModel>() {
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaLoanPixKeyChoiceBinding.inflate(layoutInflater)
    }

    private fun setupView() = with(binding) {
        containerPix.adapter = CEAGenericAdapter { item ->
            item as GenericArrowRightListItem //onClick
            navigateTo(
                CEALoanPixKeyInputFragment.newInstance(
                    PixType.values().first { getString(it.typeName) == item.title },
                ),
                "cea_loan_details_back_stack"
            )
        }.apply {
            setItems(
                PixType.values().map {
                    GenericArrowRightListItem(
                        title = getString(it.typeName),
                        textColor = R.color.primary_dark
                    )
                }
            )
        }
        tvLink.setOnClickListener {
            activity?.showInformativeBottomSheetDialog(
                title = getString(R.string.no_pix_key_title),
                body = getString(R.string.no_pix_key_body),
                buttonText = getString(R.string.no_pix_key_bt),
            )
        }
    }

    override fun initView() {
        setupActionBar(
            showBack = true,
            isMenuVisible = false,
            title = getString(R.string.personal_loan_transfer_title)
        )
        setupView()
    }

    companion object {
        fun newInstance() = CEALoanPixKeyChoiceFragment()
    }
}
