/*
 * Shows a success screen after sign-up or password recovery. The factory packs a message and a
 * flow marker into the fragment arguments, and onViewCreated reads them back to fill the text
 * views. Analytics events are sent only when the marker equals the sign-up value. The view model
 * is started before the button listener and greeting text are set, so writeName runs after start.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.CompleteRegistration
import br.com.pelnenia.appb2c.analytics.event.ScreenView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCongratulationsBinding
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.platform.base.SimpleBaseFragment
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class CongratulationsFragment : SimpleBaseFragment(
    R.layout.fragment_congratulations
), RegistrationContract.IFragment.Congratulations {

    private val binding by viewBinding(FragmentCongratulationsBinding::bind)
    /**
     * The view model gets this fragment, the context and a new UserController as parameters;
     * requireContext throws if the fragment is not attached on first access.
     */
    private val viewModel: CongratulationsViewModel by viewModel {
        parametersOf(
            this, requireContext(), UserController()
        )
    }

    /**
     * Stays empty if the arguments or the CONTENT_TEXT key are missing.
     */
    private var contentText = ""

    private val analytics: Analytics by inject()

    /**
     * Read once and then cached; null when arguments or the key are absent, which makes
     * isSignupFlow false.
     */
    private val flow: String? by lazy {
        arguments?.getString(FLOW)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            this.contentText = it.getString(CONTENT_TEXT) ?: ""
        }

        if (isSignupFlow()) {
            analytics.trackEvent(ScreenView(screenName = "/crie-sua-conta/sucesso"))
            analytics.trackEvent(
                CompleteRegistration(
                    method = "e-mail"
                )
            )
        }

        viewModel.start()
        binding.apply {

            btnEnter.setOnClickListener { viewModel.onLogin() }
            txtCongratulations.text = contentText
            txtParabens.text = viewModel.writeName()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun isSignupFlow(): Boolean = flow == SIGN_UP_FLOW


    companion object {

        private const val SIGN_UP_FLOW = "SIGN_UP_FLOW"
        private const val PASSWORD_RECOVER_FLOW = "PASSWORD_RECOVER_FLOW"
        private const val CONTENT_TEXT = "CONTENT_TEXT"
        private const val FLOW = "FLOW"

        /**
         * Example: newInstance("Done", true) stores FLOW = SIGN_UP_FLOW. Passing false stores
         * PASSWORD_RECOVER_FLOW, which the fragment treats only as not sign-up.
         */
        fun newInstance(
            content: String, isSignupFlow: Boolean
        ): CongratulationsFragment {

            val flow = if (isSignupFlow) SIGN_UP_FLOW else PASSWORD_RECOVER_FLOW

            return CongratulationsFragment().apply {
                arguments = bundleOf(
                    CONTENT_TEXT to content, FLOW to flow
                )
            }
        }
    }
}
