/*
 * Shows a retention screen before an insurance is cancelled and handles the result of the
 * cancellation. Texts come from optional CancelMessages. One button asks CancelInsuranceViewModel
 * to cancel. The other reopens the insurance list and clears the task stack. The fragment observes
 * cancelInsuranceResponse and toggleLoader. A response whose error text is present shows an error
 * dialog. Otherwise a confirmation dialog opens the feedback activity. Arguments are expected to
 * be set through newInstance, because insuranceCode and backTo are required and read lazily.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.cancel.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCancelInsuranceMessageBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsuranceCancelResponseEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.cancel.viewModel.CancelInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import kotlin.text.orEmpty

class CancelInsuranceMessageFragment :
    BaseFragment<CancelInsuranceViewModel>() {

    companion object {
        private const val CANCEL_INSURANCE_ARG = "cancel_insurance_arg"
        private const val INSURANCE_CODE_ARG = "insurance_code_arg"
        private const val INSURANCE_ID_ARG = "insurance_id_arg"
        private const val BACK_TO_ARG = "back_to_arg"

        /**
         * backTo defaults to INSURANCE. A null insuranceId is still stored with putString, so the
         * insuranceId property later reads back null.
         */
        fun newInstance(
            cancelMessages: CancelMessages?,
            insuranceCode: String,
            insuranceId: String? = null,
            backTo: ScreenBackTo = ScreenBackTo.INSURANCE
        ): CancelInsuranceMessageFragment {
            return CancelInsuranceMessageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CANCEL_INSURANCE_ARG, cancelMessages)
                    // Stored as Serializable and read back through getArgument, which checks that
                    // the value is a ScreenBackTo.
                    putSerializable(BACK_TO_ARG, backTo)
                    putString(INSURANCE_CODE_ARG, insuranceCode)
                    putString(INSURANCE_ID_ARG, insuranceId)
                }
            }
        }
    }

    /**
     * Read directly rather than through getArgument because the messages are optional. A null
     * passed to newInstance falls back to empty texts.
     */
    private val cancelMessages by lazy { arguments?.get(CANCEL_INSURANCE_ARG) as? CancelMessages }
    private val insuranceId by lazy { arguments?.getString(INSURANCE_ID_ARG) }
    /**
     * Resolved on first use, when the cancel button is tapped or the feedback activity is started.
     * It throws IllegalArgumentException if the key is absent.
     */
    private val insuranceCode by lazy { getArgument<String>(INSURANCE_CODE_ARG) }
    private val backTo by lazy { getArgument<ScreenBackTo>(BACK_TO_ARG) }

    /**
     * NONE skips locking. The binding is inflated from layoutInflater on first access.
     */
    override val binding: FragmentCancelInsuranceMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCancelInsuranceMessageBinding.inflate(layoutInflater)
    }

    // Reads a required argument, failing when it is missing or of another type
    private inline fun <reified T : Any> getArgument(key: String): T {
        val value = arguments?.get(key)
        // With reified T, this test rejects both a missing key and a stored null. It also rejects
        // a value of another type, such as a String stored where a ScreenBackTo is expected.
        if (value !is T) {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${T::class.java}")
        }
        return value
    }

    /**
     * Views and click handlers are set before the observers start, so a delivered response finds
     * the texts already bound.
     */
    override fun initView() = with(binding) {
        setupView()
        setupObservables()
        setupActionBar(isMenuVisible = true, showBack = false, menu = R.drawable.ic_home)
    }

    /**
     * Hides the action bar that initView made visible before the fragment is torn down.
     */
    override fun onDestroy() {
        setActionBarVisible(false)
        super.onDestroy()
    }

    private fun setupView() = with(binding) {
        // confirmCancelButton is used as a string resource id. When it is null, the button keeps
        // its layout text.
        cancelMessages?.confirmCancelButton?.let { btContinueWithInsurance.buttonText(getString(it)) }

        tvTitle.text = cancelMessages?.retentionDescription?.title.orEmpty()
        // The body becomes spannable text. Any null along the chain yields empty text.
        tvBody.text = cancelMessages?.retentionDescription?.body?.getSpannableText().orEmpty()

        btCancelInsurance.onClick {
            // insuranceId may be null when newInstance was called without it.
            viewModel.cancelInsurance(insuranceCode, insuranceId)
        }

        btContinueWithInsurance.onClick {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity",
                true,
                shouldClearStack = true
            )
        }
    }

    private fun setupObservables() = with(viewModel) {
        cancelInsuranceResponse.observe(
            this@CancelInsuranceMessageFragment,
            ::onCancelInsuranceResponse
        )

        toggleLoader.observe(
            this@CancelInsuranceMessageFragment,
            ::onToggleLoader
        )
    }

    /**
     * The first element is the cancel response and the second is an error message. A non-null
     * error takes priority over the response.
     */
    private fun onCancelInsuranceResponse(response: Pair<InsuranceCancelResponseEntity?, String?>) {
        response.second
            ?.let { error ->
                activity?.showErrorDialog(body = error)
            }
            ?: activity?.showDialog(
                title = cancelMessages?.confirmCancelDescription?.title.orEmpty(),
                body = response.first?.message.orEmpty(),
                primaryButtonText = getString(R.string.btn_understood),
                isCancelable = true,
                primaryButtonListener = {
                    startActivityByName(
                        "br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.activity.CancelInsuranceFeedbackActivity",
                        true,
                        shouldClearStack = true,
                    ) {
                        // The insurance code travels under the name extra, and backTo is forwarded
                        // unchanged to the feedback activity.
                        putString("insurance_name_extra", insuranceCode)
                        putSerializable("back_to_extra", backTo)
                    }
                }
            )
    }

    private fun onToggleLoader(showLoader: Boolean) {
        // Loading is shown by the host activity and is skipped when the fragment is detached.
        activity?.toggleActivityLoading(showLoader)
    }
}
