/*
 * Collects the account password in an onboarding flow, passes it to the activity-scoped
 * VtexOnboardingViewModel to log in, and reacts to the outcome. initView registers the
 * login-result observer, turns on the password toggle, shows the forgot-password link and sends a
 * register-step event. The advance button copies the field text into the shared view model and
 * calls login. The observed result pair goes to foldWithSecondNull, with userLogged and
 * userLoggedError as its handlers. The button is put into the loading state on submit, and each
 * handler reactivates it.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment

import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.foldWithSecondNull
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.extensions.redirectUserBy
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VtexInputPasswordFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {
    /**
     * Shared with the host activity, so the email, the password and the login result all sit on
     * the activity's instance, not on one per fragment.
     */
    internal val activityViewModel: VtexOnboardingViewModel by activityViewModel()

    //region Screen UI

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.FIRST_ACCESS_LOGIN

    override val screenSetup: ScreenSetup get() = ScreenSetup(
        getString(R.string.access_account_cea),
        getString(R.string.access_account_label),
        getString(R.string.access_password),
        passwordType,
    )

    /**
     * Left empty, so no validation or action runs when the field loses focus.
     */
    override fun onLostFocus(value: String) {
    }

    override fun initView() {
        super.initView()

        // Registers the observer before the user can press advance, so no login result arrives
        // before there is something listening for it.
        setupObservers()
        binding.tfInput.setPasswordToggle(true)
        setupForgotPasswordButton()
        tagEvents()
    }

    private fun setupForgotPasswordButton() {
        val tvForgotPassword = binding.tvForgotPassword
        tvForgotPassword.show()
        tvForgotPassword.setOnClickListener {
            // Passes the view model's current email as the "user_email_extra" extra when opening
            // the forgot-password screen.
            startActivityByName(className = "br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity") {
                putString("user_email_extra", activityViewModel.email)
            }
        }
    }

    /**
     * The text must be longer than Int.SIX and not whitespace only, so a string made only of
     * spaces fails however long it is.
     */
    override fun isValidInput(text: String): Boolean = text.isNotBlank() && text.length > Int.SIX

    override fun onNextButtonClick() {
        // The loading state set here stays until userLogged or userLoggedError calls activate.
        binding.btAdvance.setStatus(CEAButton.LOADING)
        activityViewModel.apply {
            // orEmpty turns a null field text into "", so the password is never assigned null
            // here.
            password = binding.tfInput.text.orEmpty()
            login()
        }
    }

    //endregion

    //region Setup

    private fun setupObservers() {
        // The fragment itself is the lifecycle owner, so results are delivered only while it is
        // active.
        activityViewModel.onLoginResult.observe(this) {
            onLogin(it)
        }
    }

    //endregion

    private fun onLogin(result: Pair<LoginAuxiliaryEntity?, String?>?) {
        // A null result is ignored, and the button then stays in the loading state.
        result?.foldWithSecondNull(
            onFirst = ::userLogged,
            onSecond = ::userLoggedError,
        )
    }

    //region Logged Condition

    internal fun userLogged(entity: LoginAuxiliaryEntity?) {
        binding.btAdvance.activate()
        trackRegistrationSuccess()
        // With an entity, redirectUserBy picks the destination. Without one, the user goes to the
        // home screen and the calling activity is finished.
        if (entity != null) {
            redirectUserBy(entity)
        } else {
            startActivityByName(
                className = "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity",
                shouldFinishCallingActivity = true,
            )
        }
    }

    private fun tagEvents() {
        // The "step" value Int.THREE marks this screen in the register funnel, and "type" comes
        // from properTag.
        val params = hashMapOf(
            "type" to activityViewModel.properTag,
            "step" to Int.THREE
        )
        eventTrackerProvider.trackEvent(
            TagEventEnum.REGISTER.eventName,
            params,
            ProvidersType.FIREBASE
        )
    }

    /**
     * Sends the same properTag to two providers, each under its own event name and parameter key.
     */
    private fun trackRegistrationSuccess() {
        eventTrackerProvider.apply {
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

    //endregion

    //region Error Condition

    internal fun userLoggedError(loginError: String?) {
        binding.btAdvance.activate()
        // A non-null message is shown as it is. Otherwise a generic login-failure title and body
        // from resources are shown, in a dialog the user can cancel.
        if (loginError != null) {
            activity?.showErrorDialog(buttonText = R.string.btn_understood, body = loginError)
        } else {
            activity?.showDialog(
                title = getString(R.string.str_feedback_error_login_title),
                body = getString(R.string.str_feedback_error_login_body),
                primaryButtonText = getString(R.string.btn_understood),
                isCancelable = true
            )
        }
    }

    //endregion

    companion object {
        /**
         * The combined flags make the field a masked text password input.
         */
        const val passwordType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        fun newInstance() = VtexInputPasswordFragment()
    }
}
