/*
 * Shows the censored e-mail from the flow data, takes the verification code typed by the user and
 * asks FirstAccessCodeViewModel to check it. initView binds the views and then subscribes to the
 * view model. The text watcher keeps screenData in step with the field, and the button sends it.
 * The validateCode result either opens the home activity and closes the current one, or leaves the
 * user on this screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.handleEmailString
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragSendEmailCodeBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.FirstAccessCodeViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.censorEmail

class FirstAccessEmailValidationFragment : BaseFragment<FirstAccessCodeViewModel>(),
    FirstAccessFragment {
    override val binding: FragSendEmailCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragSendEmailCodeBinding.inflate(layoutInflater)
    }

    // Reads the flow data from the fragment arguments; fails if it is missing or of another type
    private val flowData by lazy {
        val key = "FirstAccessData"
        val extra = arguments?.get(key)
        if (extra !is FirstAccessData) {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${FirstAccessData::class.java}")
        }
        extra
    }
    override val nextScreen by lazy { Fragment() }

    override var screenData: String = ""
    override fun initView() {
        bindViews()
        setupObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onAttachFragment(this@FirstAccessEmailValidationFragment)
    }

    private fun bindViews() = binding.run {
        // Stops with an IllegalStateException if the flow reached this step without an e-mail.
        check(flowData.email.isNotBlank())
        tvInstructionsBullets.text = this@FirstAccessEmailValidationFragment.handleEmailString(flowData.email.censorEmail(true))
        etCode.onTextChanged { s ->
            btAdvance.isEnabled = s.isNotBlank() && s.length == etCode.maxLength
            screenData = s
        }
        btAdvance.onClick(showLoading = true) {
            viewModel.validateCode(screenData)
        }
    }

    private fun setupObservers() {
        // Re-enables the advance button on every result, so a failed check lets the user try
        // again; only success navigates away.
        viewModel.validateCode.observe(this@FirstAccessEmailValidationFragment) { success ->
            binding.btAdvance.activate()
            if (success) {
                activity?.run {
                    // The home screen is started by class name, so a rename of that activity is
                    // not caught at compile time.
                    this@FirstAccessEmailValidationFragment.startActivity(Intent().setClassName(this, "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity"))
                    finish()
                }
            }
        }

        viewModel.showError.observe(this@FirstAccessEmailValidationFragment) { error ->
            if (error) {
                activity?.run { showErrorDialog() }
            }
        }
    }

    companion object {
        fun newInstance(data: FirstAccessData) =
            FirstAccessEmailValidationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("FirstAccessData", data)
                }
            }
    }
}
