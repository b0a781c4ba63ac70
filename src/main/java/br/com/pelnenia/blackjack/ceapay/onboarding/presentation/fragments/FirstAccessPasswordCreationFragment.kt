/*
 * Runs the first-access step where the user creates a password, then passes the shared
 * FirstAccessData on to email validation. Typing in either field goes to the view model. Its
 * validity result enables the advance button and shows or clears the confirmation error. A click
 * writes the captured password into the flow data and submits it. The result then either navigates
 * onward or shows an error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragSetupPasswordBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.FirstAccessPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import kotlin.LazyThreadSafetyMode

class FirstAccessPasswordCreationFragment :
    BaseFragment<FirstAccessPasswordViewModel>(),
    FirstAccessFragment {

    /**
     * NONE skips locking, so the binding must only be read from one thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragSetupPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Created on first read, which in this class happens only in onFirstAccessResult, so by then
     * the advance click has already stored the password in flowData.
     */
    override val nextScreen by lazy {
        FirstAccessEmailValidationFragment.newInstance(flowData)
    }

    /**
     * Holds the confirmation field's text from the last valid emission of newPasswordIsValid; it
     * stays empty until one arrives.
     */
    override var screenData = ""

    /**
     * Reads the parcelable that newInstance stores, and throws on first access if it is missing or
     * of another type, so create this fragment through newInstance.
     */
    private val flowData by lazy {
        arguments?.get("FirstAccessData") as? FirstAccessData
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"FirstAccessData\" from type ${FirstAccessData::class.java}"
            )
    }

    companion object {
        fun newInstance(firstAccessData: FirstAccessData) =
            FirstAccessPasswordCreationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("FirstAccessData", firstAccessData)
                }
            }
    }

    override fun initView() {
        initObservers()
        bindViews()
    }

    private fun initObservers() {
        viewModel.loading.observe(this, ::toggleLoadingStatus)
        viewModel.firstAccessData.observe(this, ::onFirstAccessResult)
    }

    private fun bindViews() {
        val submitButtonEnableables = arrayOf<ConstraintLayout>(
            binding.btAdvance,
            binding.etConfirmPassword
        )

        // Each emission pairs validity with a string resource id. When valid, the button is
        // enabled and the confirmation text is captured; otherwise the button is disabled and the
        // message is shown on the confirmation field.
        viewModel.newPasswordIsValid.observe(this) {
            // Every observed element must be a view
            submitButtonEnableables.forEach { view -> check(view is View) }
            submitButtonEnableables.forEach { view ->
                when (view) {
                    binding.btAdvance -> binding.btAdvance.isEnabled = it.first
                    binding.etConfirmPassword -> binding.etConfirmPassword.apply {
                        if (it.first) {
                            clearError()
                            screenData = text.toString()
                        } else setError(getString(it.second)) }
                }
            }
        }

        // Clears any confirmation error left over from the previous first-password text before the
        // view model checks the new one.
        binding.etPassword.onTextChanged {
            binding.etConfirmPassword.clearError()
            viewModel.onNewPasswordTyped(it)
        }

        binding.etConfirmPassword.onTextChanged {
            binding.etConfirmPassword.clearError()
            viewModel.onConfirmationPasswordTyped(it)
        }

        // The password must be written into flowData before sendFirstAccessData submits it.
        binding.btAdvance.onClick(true) {
            viewModel.screenData.postValue(screenData)
            saveScreenData()
            viewModel.sendFirstAccessData(flowData)
        }
    }

    private fun onFirstAccessResult(result: Pair<Boolean, String>) {
        // The error dialogs need an activity, so nothing happens once the fragment is detached.
        val currentActivity = activity ?: return

        // For example, (true, _) navigates, (false, "message") shows that message, and (false, "
        // ") shows the dialog without a body.
        if (result.first) {
            navigateTo(nextScreen, "first_access_back_stack")
        } else if (result.second.isNotBlank()) {
            currentActivity.showErrorDialog(null, body = result.second)
        } else currentActivity.showErrorDialog(null)
    }

    private fun saveScreenData() {
        flowData.password = screenData
    }

    private fun toggleLoadingStatus(isLoading: Boolean) {
        if (isLoading) {
            // Put the button into its loading state
            binding.btAdvance.setStatus(CEAButton.LOADING)
        } else binding.btAdvance.activate()
    }
}
