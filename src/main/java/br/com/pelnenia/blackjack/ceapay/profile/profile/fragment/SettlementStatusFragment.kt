/*
 * Shows the outcome of a debit settlement passed in through the fragment arguments, and lets the
 * user open a debit declaration PDF. newInstance stores the entity, and settlementStatus reads it
 * lazily when initView first builds the screen. The body text is chosen by status; for one status,
 * phone numbers inside it become tappable. The button asks the view model for the declaration and
 * stays in a loading state until the observed result arrives, which either opens the PDF or shows
 * an error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.callPhone
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.SettlementStatusFragmentBinding
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.profile.DebitSettlementActivity
import br.com.pelnenia.blackjack.ceapay.profile.profile.viewmodel.SettlementStatusViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.MultiSpanAuxiliary
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setClickableSpan
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.showPdf

class SettlementStatusFragment : BaseFragment<SettlementStatusViewModel>() {
    override val binding: SettlementStatusFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettlementStatusFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Throws on first access if the arguments lack the key or hold another type, so a fragment
     * built without newInstance fails when initView runs.
     */
    private val settlementStatus: SettlementEntity by lazy {
        val value = arguments?.get(ARG_STATUS_ENTITY)
        value as? SettlementEntity
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_STATUS_ENTITY\" from type ${SettlementEntity::class.java}"
            )
    }

    private fun createAuxWithDefaults(
        vararg values: String
    ): Array<MultiSpanAuxiliary> {
        // Turns each given number into a span descriptor: exclusive-inclusive flags, the
        // primary_100 colour, or black when there is no context, and a click handler that goes
        // through callPhone.
        return values.map {
            MultiSpanAuxiliary(
                it,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                context?.getColorCompat(R.color.primary_100) ?: Color.BLACK,
                {
                    activity?.callPhone(it)
                }
            )
        }.toTypedArray()
    }


    private fun getBodyText(status: SettlementEntity.SettlementObject.SettlementStatusEnum): CharSequence {
        // Only NOT_SETTLED builds body text, from the first resource in the status texts. The
        // other statuses yield EMPTY, which leads setupWithStatus to use the entity's message.
        val tmpSpannable: CharSequence = when (status) {
            SettlementEntity.SettlementObject.SettlementStatusEnum.SETTLED -> String.EMPTY
            // Phone numbers in the text become clickable and start a call
            SettlementEntity.SettlementObject.SettlementStatusEnum.NOT_SETTLED ->
                getText(status.texts.first).setClickableSpan(
                    *createAuxWithDefaults("3000-0000", "0800-000-0000")
                )
            SettlementEntity.SettlementObject.SettlementStatusEnum.NONE -> String.EMPTY
        }
        return SpannableString(tmpSpannable)
    }


    private fun setupWithStatus() = with(binding) {
        val status = settlementStatus.statusEntity
        tvContent.text = getBodyText(status).takeIf { it.isNotEmpty() }
            ?: settlementStatus.message

        // Without this movement method, the clickable spans in tvContent would not receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        btSeeSettlement.also { button ->
            status.texts.second?.let { text ->
                button.buttonText(getString(text))
            }
            // The button is shown only when the status carries a second text resource, which is
            // also used as its label.
            button.isVisible = status.texts.second != null
            button.onClick {
                activity as DebitSettlementActivity
                // The loading state lasts until onDebitDeclaration re-activates the button.
                button.setStatus(CEAButton.LOADING)

                viewModel.getDebitDeclaration()
            }
        }
    }

    override fun initView() {
        // The status view is set up before observing, so the button exists before any declaration
        // result is handled.
        setupWithStatus()
        initObservables()

        setupActionBar(true, isMenuVisible = false)
    }

    private fun initObservables() {
        viewModel.apply {
            debitDeclarationPDF.observe(this@SettlementStatusFragment) {
                onDebitDeclaration(it)
            }
        }
    }

    private fun onDebitDeclaration(result: Pair<String?, DebitDeclarationEntity?>) {
        // Re-enabled on every result, whether it succeeded or failed.
        binding.btSeeSettlement.activate()

        // A present entity opens the PDF, with null name or content replaced by "". Otherwise the
        // first element is used as the error dialog body.
        result.second?.let {
            context?.showPdf(it.fileBase64 ?: "", it.fileName ?: "")
        } ?: activity?.showErrorDialog(body = result.first)
    }

    companion object {
        const val ARG_STATUS_ENTITY = "arg_status_entity"

        /**
         * The entity travels in the arguments bundle, so settlementStatus can read it back under
         * the same key.
         */
        fun newInstance(settlementEntity: SettlementEntity) = SettlementStatusFragment().apply {
            arguments = bundleOf(ARG_STATUS_ENTITY to settlementEntity)
        }
    }
}
