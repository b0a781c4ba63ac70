/*
 * Collects a Pix key of the type given in the fragment arguments, checks it locally while the user
 * types, and sends it to the view model for remote verification. The PixType sets the field's
 * input type and hint, and its isValidInput enables the proceed button. On click, the key is
 * normalized for its type and stored on the activity-scoped CEALoanViewModel before verifyPixKey
 * runs. The result, observed through viewModel.pix, is copied with the type into that shared view
 * model, then either opens the review screen or shows an error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaLoanPixKeyInputBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixKeyValidationEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixType
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanPixKeyInputViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked

class CEALoanPixKeyInputFragment : BaseFragment<CEALoanPixKeyInputViewModel>() {
    override val binding: FragmentCeaLoanPixKeyInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaLoanPixKeyInputBinding.inflate(layoutInflater)
    }

    // Reads the PixType passed through the fragment arguments
    private val pixType: PixType by lazy {
        // A missing argument or one that is not a PixType throws on first access, so the fragment
        // must be built through newInstance.
        val value = arguments?.get(PIX_TYPE_ARG)
        if (value !is PixType) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$PIX_TYPE_ARG\" from type ${PixType::class.java}"
            )
        }
        value
    }

    private val activityViewModel: CEALoanViewModel by activityViewModel()

    /**
     * The result and type are stored even when the result is null or invalid; a null result shows
     * the dialog with a null body.
     */
    private fun onPixResult(result: PixKeyValidationEntity?) {
        activityViewModel.pixInfo = result
        activityViewModel.pixType = pixType
        if (result?.isValid == true) {
            navigateTo(CEALoanReviewFragment.newInstance(), "cea_loan_details_back_stack")
        } else {
            activity?.showErrorDialog(body = result?.message)
        }
    }

    private fun setupFieldValidator() {
        binding.run {
            // The error appears only when focus leaves the field with invalid text, and it is
            // cleared when the field gains focus again.
            tfPixKey.onFocusChanged { _, hasFocus ->
                if (hasFocus) {
                    tfPixKey.clearError()
                } else {
                    if (!pixType.isValidInput(tfPixKey.text ?: "")) {
                        tfPixKey.setError(getString(R.string.pix_invalid_key))
                    }
                }
            }

            tfPixKey.onTextChanged(function = {
                btProceed.setStatus(if (pixType.isValidInput(it)) CEAButton.ACTIVE else CEAButton.DISABLED)
            })

            btProceed.onClick {
                // CPF and phone keys are unmasked, and the phone digits get a "+55" prefix; email
                // and random keys are sent as typed, with null becoming an empty string.
                val pixKey = when (pixType) {
                    PixType.CPF -> tfPixKey.text.getUnmasked()
                    PixType.PHONE -> "+55${tfPixKey.text.getUnmasked()}"
                    PixType.EMAIL -> tfPixKey.text ?: ""
                    PixType.RANDOM_KEY -> tfPixKey.text ?: ""
                }
                // The key is stored before verification, so it is already on the shared view model
                // when onPixResult runs.
                activityViewModel.pixKey = pixKey
                viewModel.verifyPixKey(pixType, pixKey)
            }
        }
    }

    private fun setupInputTypes() {
        binding.tfPixKey.run {
            inputType = pixType.inputType
            hint = getString(pixType.typeName)
        }
    }

    private fun setupObservables() {
        viewModel.pix.observe(this) { onPixResult(it) }
        viewModel.loaderLiveData.observe(this) {
            activity?.toggleActivityLoading(it, CEAGenericLoading.LOTTIE, getString(R.string.loading_label))
        }
    }

    override fun initView() {
        setupInputTypes()
        setupFieldValidator()
        setupObservables()

        setupActionBar(
            showBack = false,
            title = getString(R.string.personal_loan_transfer_title)
        )
    }

    companion object {
        const val PIX_TYPE_ARG = "pix_type_arg"

        /**
         * Puts the PixType into the bundle as Serializable under PIX_TYPE_ARG, where the lazy
         * pixType reads it.
         */
        fun newInstance(enumSelectedValue: PixType): CEALoanPixKeyInputFragment {
            val fragment = CEALoanPixKeyInputFragment()
            val bundle = Bundle()
            bundle.putSerializable(PIX_TYPE_ARG, enumSelectedValue)
            fragment.arguments = bundle
            return fragment
        }
    }
}
