/*
 * Shows the Pix code and the total due for an open invoice, and lets the user copy or share the
 * code. The invoice model comes only from the fragment arguments that newInstance puts under
 * PIX_INVOICE_BUNDLE_KEY. It is read lazily the first time initView touches it. Copying picks a
 * success or error snackbar depending on whether the code is non-empty.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.copyTextToClipboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSnackBar
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentPixPayingBinding
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.shareText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

class PixPayingFragment : BaseFragment<BaseViewModel>() {

    override val binding: FragmentPixPayingBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPixPayingBinding.inflate(layoutInflater)
    }

    /**
     * Evaluated on first use in initView. An argument that is missing or of the wrong type fails
     * there with IllegalArgumentException from require.
     */
    private val pixInvoice by lazy {
        intent()
    }

    override fun initView() {
        setupActionBar()
        with(binding) {
            with(lvTotalAmount) {
                value = pixInvoice.totalDueValue.toMoneyFormat()
                valueColor = R.color.primary_100
            }
            tvPixCode.text = pixInvoice.pixCode.orEmpty()
            btCopyCode.onClick {
                // The copy runs even when pixCode is null, using an empty string. The error
                // message is chosen below.
                context?.copyTextToClipboard(CODE, pixInvoice.pixCode.orEmpty())
                val isPixCode = !pixInvoice.pixCode.isNullOrEmpty()

                val titleId = if (isPixCode) {
                    R.string.pix_copy_code_title_success
                } else {
                    R.string.pix_copy_code_title_error
                }

                val bodyId = if (isPixCode) {
                    R.string.pix_copy_code_body_success
                } else {
                    R.string.pix_copy_code_body_error
                }

                showSnackBar(
                    getString(titleId),
                    getString(bodyId),
                    getString(R.string.btn_understood)
                )
            }
            btShareCode.onClick {
                context?.shareText(pixInvoice.pixCode.orEmpty())
            }
        }
    }

    private fun intent(): StatementOpenInvoiceModel {
        // Null arguments give a null extra, which fails the type check in require just like a
        // wrong type does.
        val extra = arguments?.get(PIX_INVOICE_BUNDLE_KEY)
        require(extra is StatementOpenInvoiceModel) {
            "Couldn't find extra with key \"$PIX_INVOICE_BUNDLE_KEY\" from type ${StatementOpenInvoiceModel::class.java}"
        }
        return extra
    }

    companion object {
        private const val PIX_INVOICE_BUNDLE_KEY = "pix_invoice"
        const val CODE = "Código"

        /**
         * Stores the model under the same key that intent() reads, so this is the way to build the
         * fragment with valid arguments.
         */
        fun newInstance(feedbackLockerType: StatementOpenInvoiceModel) = PixPayingFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PIX_INVOICE_BUNDLE_KEY, feedbackLockerType)
            }
        }
    }
}
