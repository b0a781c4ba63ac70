/*
 * Runs the email-code step of an onboarding flow. The screen shows the email held by the
 * activity-scoped view model. Pressing advance either creates the user with the typed code or logs
 * in. The two LiveData observers then re-enable the button, show dialogs on failure, or redirect
 * after a successful login. Registration is tracked to Firebase and Adjust only when account
 * creation reports success.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment

import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseEmailCodeFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.foldWithSecondNull
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.extensions.redirectUserBy
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FOUR
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VtexEmailFragment : BaseEmailCodeFragment<BaseViewModel>() {

    /**
     * Scoped to the host activity, so email, properTag and results are shared with the other
     * fragments of the same activity.
     */
    private val activityViewModel by activityViewModel<VtexOnboardingViewModel>()

    /**
     * Each access builds a new empty Fragment; this screen moves on through redirectUserBy in
     * userLogged instead.
     */
    override val nextFragment: Fragment get() = Fragment()

    override fun getTagToScreenView() = ScreenViewEventEnum.FIRST_ACCESS_VALIDATE_EMAIL

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.email_value_title))
        setEmailText(activityViewModel.email)
        // Observers use the fragment as lifecycle owner and must be registered before advance can
        // trigger results.
        setupObservers()
        tagEvents()
    }

    private fun setupObservers() {
        with(activityViewModel) {
            accountCreated.observe(this@VtexEmailFragment, ::onAccountCreated)
            onLoginResult.observe(this@VtexEmailFragment, ::onLogin)
        }
    }

    private fun tagEvents() {
        // Step is fixed at 4 for this screen in the REGISTER event.
        hashMapOf<String, Any>(
            "type" to activityViewModel.properTag,
            "step" to Int.FOUR
        ).also {
            eventTrackerProvider.trackEvent(TagEventEnum.REGISTER.eventName, it, ProvidersType.FIREBASE)
        }
    }

    /**
     * first is the success flag; second is the message shown when creation fails.
     */
    private fun onAccountCreated(result: Pair<Boolean, String>) {
        with(result) {
            if (first)
                // The button is left in LOADING here; onLogin re-activates it once the login
                // result arrives.
                activityViewModel.login().also {
                    trackRegistrationSuccess()
                }
            else {
                // Re-activated so the user can correct the code and retry.
                binding.btAdvance.activate()
                activity?.also { it.showErrorDialog(body = result.second) }
            }
        }
    }

    private fun onLogin(result: Pair<LoginAuxiliaryEntity?, String?>) {
        // Passes the result to userLogged or userLoggedError.
        result.foldWithSecondNull(::userLogged, ::userLoggedError)
    }

    override fun onNextButtonClicked() {
        binding.btAdvance.setStatus(CEAButton.LOADING)

        // Null until a creation result exists, so the check below treats "no result yet" like a
        // failure.
        val isAccountCreated = activityViewModel.accountCreated.value?.first

        // Example: creation succeeded but login failed; pressing again retries login rather than
        // creating the user twice.
        if (isAccountCreated == true)
            activityViewModel.login()

        else {
            // A null field sends an empty string.
            activityViewModel.createUser(binding.etCode.text.orEmpty())
        }
    }

    private fun trackRegistrationSuccess() {
        eventTrackerProvider.run {
            trackEvent(
                TagEventEnum.COMPLETE_REGISTER.eventName,
                mapOf("type" to activityViewModel.properTag),
                ProvidersType.FIREBASE
            )

            trackEvent(
                TagEventEnum.AF_COMPLETE_REGISTRATION.eventName,
                mapOf("af_registration_method" to activityViewModel.properTag),
                ProvidersType.ADJUST
            )
        }

    }

    private fun userLogged(entity: LoginAuxiliaryEntity?) {
        binding.btAdvance.activate()
        // A null entity only re-enables the button and leaves the user on this screen.
        entity?.let { redirectUserBy(it) }
    }

    private fun userLoggedError(loginError: String?) {
        binding.btAdvance.activate()
        // A non-null message shows the server error; a null one falls back to the generic
        // login-error dialog.
        loginError?.let { error ->
            activity?.also {
                it.showErrorDialog(buttonText = R.string.btn_understood, body = error)
            }
        } ?: activity?.also {
            it.showDialog(
                title = getString(R.string.str_feedback_error_login_title),
                body = getString(R.string.str_feedback_error_login_body),
                primaryButtonText = getString(R.string.btn_understood),
                isCancelable = true
            )
        }
    }

    companion object {

        fun newInstance() = VtexEmailFragment()
    }
}
