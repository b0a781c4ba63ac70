/*
 * Drives the forgot-password screen with the verify-email layout: it titles the toolbar, and each
 * Continue tap asks the view model to move on to token validation. The fragment keeps no screen
 * state.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.resetpassword

import android.os.Bundle
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentVerifyEmailBinding
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.platform.base.SimpleBaseFragment
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResetPasswordFragment :
	SimpleBaseFragment(R.layout.fragment_verify_email),
	RegistrationContract.IFragment.ResetPassword {
	private val binding by viewBinding(FragmentVerifyEmailBinding::bind)
	/**
	 * The view model is created lazily on first access, which here is the first Continue tap. At
	 * that point requireContext() throws if the fragment is not attached.
	 */
	private val viewModel: ResetPasswordViewModel by viewModel() {
		parametersOf(
			requireContext()
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.btnCreateAccountContinue.setOnClickListener { onContinueClick(it) }
		binding.toolbar.setupToolbar(getString(R.string.forgot_password))
		super.onViewCreated(view, savedInstanceState)
	}

	private fun onContinueClick(view: View) {
		viewModel.goValidateToken()
	}

	companion object {
		fun newInstance() = ResetPasswordFragment()
	}
}
