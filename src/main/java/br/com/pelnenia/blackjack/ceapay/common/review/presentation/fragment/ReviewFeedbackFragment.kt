/*
 * Shows a feedback form where the user picks one reason, may add details, and sends an evaluation.
 * initView registers observers, asks the view model for reasons and shows the loading overlay. The
 * reasons result hides the overlay and then either builds the form or shows an error that leaves
 * the screen. Picking a reason refreshes the checks and the send button, typing in the details
 * field keeps the button in step, and a successful send opens a dialog that finishes the activity.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.presentation.fragment

import android.annotation.SuppressLint
import android.text.TextWatcher
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.EvaluatedEnum
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.viewModel.ReviewFeedbackViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentReviewFeedbackBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onTextChanged
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toLowerCase
import java.util.NoSuchElementException

class ReviewFeedbackFragment : BaseFragment<ReviewFeedbackViewModel>() {

    override val binding: FragmentReviewFeedbackBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentReviewFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in setupRecycler once the reasons arrive; selectItem depends on it, so it
     * cannot run before the list is built.
     */
    private lateinit var adapter: CEAGenericAdapter

    /**
     * Holds the reason tapped last. It stays null until a tap, and a send made while it is null
     * posts an empty reason text.
     */
    private var itemSelected: RadioButtonEntity? = null

    override fun initView() {
        // Observers are registered before the load is requested, so a listener is already in place
        // when the reasons result arrives.
        setupObservers()
        viewModel.loadReasons()
        activity?.toggleActivityLoading(true)
    }

    private fun setupView(data: List<RadioButtonEntity>): TextWatcher = binding.run {
        clContainer.show()
        setupRecycler(data)
        btSend.onClick(true) {
            viewModel.sendReview(
                ReviewPostEntity(
                    evaluatedProductSolution = itemSelected?.text.orEmpty(),
                    whatCantSolution = EvaluatedEnum.NO.value,
                    feedbackDetails = etDetails.text.toString()
                )
            )
        }
        // Runs on every text change. With the "outros" reason selected, blank details disable
        // sending; with any other reason, sending stays enabled.
        etDetails.onTextChanged {
            btSend.isEnabled = !(isOthers(itemSelected) && it.isBlank())
        }
    }

    private fun setupRecycler(data: List<RadioButtonEntity>) {
        val rvReasons = binding.rvReasons
        // Each tap stores the tapped item and passes the displayed list to selectItem, which
        // updates the checks on those same objects.
        adapter = CEAGenericAdapter { item: AdaptableItem ->
            itemSelected = item as RadioButtonEntity
            selectItem(data)
        }.apply {
            items = data
        }
        rvReasons.adapter = adapter
    }

    private fun setupButton() = binding.run {
        // Example: with "outros" selected and details "ok", isFilling is true and the button
        // activates; with blank details the second branch applies.
        val isFilling = isOthers(itemSelected) && etDetails.text.isNotBlank()
        btSend.run {
            when {
                isFilling -> activate()
                // Without details, "outros" gets DISABLED instead of being activated.
                isOthers(itemSelected) && !isFilling -> setStatus(CEAButton.DISABLED)
                else -> activate()
            }
        }
    }

    /**
     * Compares the text, after the toLowerCase extension, with OTHERS; a null item or null text
     * gives false.
     */
    private fun isOthers(item: RadioButtonEntity?) = item?.text?.toLowerCase() == OTHERS

    @SuppressLint("NotifyDataSetChanged")
    private fun selectItem(reasons: List<RadioButtonEntity>) {
        // Every reason is unchecked first, so only the matched one is left checked.
        reasons.onEach { item -> item.isChecked = false }
        reasons.forEach { reason ->
            if (reason.text == itemSelected?.text) {
                reason.isChecked = true
                adapter.items = reasons
                adapter.notifyDataSetChanged()
                setupButton()
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun setupObservers() {
        viewModel.reasons.observe(this, ::onReasonsResult)
        viewModel.sendReviewResult.observe(this) { onReviewSent() }
    }

    private fun onReasonsResult(data: Pair<String?, List<RadioButtonEntity>?>) {
        activity?.toggleActivityLoading(false)
        // A null or empty first value means success, and the list is shown unless it is null. Any
        // message opens an error dialog whose action navigates back.
        if (data.first.isNullOrEmpty()) {
            data.second?.let { setupView(it) }
        } else activity?.showErrorDialog(body = data.first) { activity?.onBackPressed() }
    }

    private fun onReviewSent() {
        // The button is reactivated before the dialog, which cannot be cancelled and whose only
        // button finishes the activity.
        binding.btSend.activate()
        activity?.showDialog(
            title = getString(R.string.review_sent_dialog_title),
            body = getString(R.string.review_sent_dialog_body),
            primaryButtonText = getString(R.string.review_sent_dialog_button),
            primaryButtonListener = { activity?.finish() },
            isCancelable = false
        )
    }

    companion object {
        private const val OTHERS = "outros"
        fun newInstance() = ReviewFeedbackFragment()
    }

}
