/*
 * Collects the reason a user cancelled an insurance and sends it through the view model. initView
 * attaches the button and text listeners and the LiveData observers, then requests the reasons.
 * The reasons arrive through cancelReasonsLiveData and become radio items, and tapping one stores
 * it in itemSelected. Send posts the chosen reason and the details text, while btNoResponse posts
 * only the name. sendReasonsLiveData then shows either an error dialog or a success dialog whose
 * button opens the list screen chosen by backTo.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCancelInsuranceFeedbackBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelReasonEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.viewModel.CancelInsuranceFeedbackViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onTextChanged
import kotlin.LazyThreadSafetyMode

class CancelInsuranceFeedbackFragment : BaseFragment<CancelInsuranceFeedbackViewModel>() {

    /**
     * Resolved on first access and throws IllegalArgumentException when the argument is absent or
     * not a String, so the fragment must be created through newInstance.
     */
    private val insuranceName: String by lazy {
        val value = arguments?.get(INSURANCE_NAME_EXTRA)
        if (value !is String) {
            throw IllegalArgumentException("Couldn't find extra with key \"$INSURANCE_NAME_EXTRA\" from type ${String::class.java}")
        }
        value
    }
    /**
     * Read only inside the success dialog's button listener, so a missing argument fails at that
     * tap rather than at creation.
     */
    private val backTo: BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo by lazy {
        val value = arguments?.get(BACK_TO_EXTRA)
        if (value !is BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo) {
            throw IllegalArgumentException("Couldn't find extra with key \"$BACK_TO_EXTRA\" from type ${BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo::class.java}")
        }
        value
    }

    /**
     * Assigned in setupRecycler; selectItem runs only from that adapter's click callback, so it is
     * set before use.
     */
    private lateinit var adapter: CEAGenericAdapter
    /**
     * Stays null until a reason is tapped; its text becomes the cancel reason.
     */
    private var itemSelected: RadioButtonEntity? = null

    /**
     * NONE skips synchronization, so the first read must not race across threads.
     */
    override val binding: FragmentCancelInsuranceFeedbackBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCancelInsuranceFeedbackBinding.inflate(layoutInflater)
    }

    companion object {
        const val INSURANCE_NAME_EXTRA = "insurance_name_extra"
        const val BACK_TO_EXTRA = "back_to_extra"

        /**
         * backTo goes in with putSerializable, so ScreenBackTo has to be Serializable.
         */
        fun newInstance(
                insuranceName: String,
                backTo: BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo
        ) = CancelInsuranceFeedbackFragment().apply {
            arguments = Bundle().apply {
                putString(INSURANCE_NAME_EXTRA, insuranceName)
                putSerializable(BACK_TO_EXTRA, backTo)
            }
        }
    }

    override fun initView() {
        setupActionBar(false)
        setupView()
        setupObservers()

        viewModel.getCancelReasons()
    }

    private fun setupView() {

        binding.btSend.onClick {
            // With no reason chosen an empty string is sent, e.g. details "too expensive" with no
            // selection sends cancelReason "" and cancelDescription "too expensive".
            itemSelected?.text.orEmpty().let {
                val dethoeils = binding.etDetails.text.toString()
                viewModel.sendCancelReasons(insuranceName, cancelReason = it, cancelDescription = dethoeils)
            }


        }

        binding.btNoResponse.onClick {
            // Only the name is passed; the other parameters take the view model's defaults.
            viewModel.sendCancelReasons(insuranceName)
        }

        binding.etDetails.onTextChanged {
            // Send is disabled only when the details are empty and no reason is chosen. Clearing
            // the text while a reason is selected keeps it active.
            if (it.isEmpty() && itemSelected == null) binding.btSend.setStatus(CEAButton.DISABLED) else binding.btSend.activate()
        }
    }

    private fun setupRecycler(items: List<RadioButtonEntity>) {
        binding.rgReasons.apply {
            adapter = CEAGenericAdapter {
                this@CancelInsuranceFeedbackFragment.itemSelected = it as RadioButtonEntity

                // Refreshes the checked state of every item, because the adapter does not uncheck
                // the previous choice itself.
                selectItem(items)
                binding.btSend.activate()
            }.apply {
                setItems(items)
            }.also {
                this@CancelInsuranceFeedbackFragment.adapter = it
            }
        }
    }

    /**
     * Unchecks all entries, then checks the first whose text equals the selected text. If two
     * reasons share a text, only the first gets checked, and first throws NoSuchElementException
     * when nothing matches.
     */
    private fun selectItem(adapterItems: List<RadioButtonEntity>) {

        adapterItems.forEach {
            it.isChecked = false
        }

        adapterItems.first {
            it.text.equals(itemSelected?.text)
        }.let {
            it.isChecked = true
            adapter.setItems(adapterItems)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupObservers() {
        viewModel.apply {

            cancelReasonsLiveData.observe(this@CancelInsuranceFeedbackFragment) {
                // The pair carries an error body in second and the reason list in first; one
                // emission can trigger both branches.
                it?.second?.run {
                    activity?.showErrorDialog(body = this@run)
                }

                it?.first?.run {
                    // A null description becomes an empty label.
                    val items = map { f: CancelReasonEntity ->
                        RadioButtonEntity(text = f.description ?: "")
                    }
                    setupRecycler(items)
                }
            }

            loadingLiveData.observe(this@CancelInsuranceFeedbackFragment) {
                // Null loading values are ignored, so the loader keeps its last state.
                it?.let { isLoading ->
                    activity?.toggleActivityLoading(isLoading, CEAGenericLoading.LOTTIE)
                }
            }

            sendReasonsLiveData.observe(this@CancelInsuranceFeedbackFragment) {
                (it?.run {
                    activity?.showErrorDialog(body = this@run)
                } ?: run {
                    activity?.showDialog(
                            title = getString(R.string.cancel_feedback_success_title),
                            body = getString(R.string.cancel_feedback_success_body),
                            primaryButtonText = getString(R.string.cancel_feedback_success_bt),
                            primaryButtonListener = {
                                when (backTo) {
                                    // The target activity is passed by fully qualified class name,
                                    // and shouldClearStack is set so the list screen starts on a
                                    // cleared stack.
                                    BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo.INSURANCE -> "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity"
                                    BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo.LOANS -> "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity"
                                }.let {
                                    startActivityByName(it, true, shouldClearStack = true)
                                }
                            }
                    )
                })

            }

        }
    }
}
