/*
 * Runs the SMS code step of onboarding account creation, using a view model shared with the host
 * activity for the CPF, account-creation state and login. When view model setup runs it requests a
 * code for that CPF. On advance it either creates the user with the typed code or logs in if an
 * account was already reported created. It observes the creation and login results and either
 * redirects the user or shows an error dialog. Analytics go to Firebase when the view is set up,
 * and to Firebase and Adjust once registration succeeds.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseCEASMSFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.foldWithSecondNull
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.extensions.redirectUserBy
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.SmsCreateAccessAccountViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FOUR
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SmsCreateAccessAccountFragment : BaseCEASMSFragment<SmsCreateAccessAccountViewModel>() {

    /**
     * Scoped to the activity, so the CPF, creation result and tag are the same values the other
     * onboarding screens in that activity read and write.
     */
    private val activityViewModel: VtexOnboardingViewModel by activityViewModel()

    override val titleText: CharSequence? by lazy {
        getString(R.string.sms_validation_title)
    }

    override val subtitleText: CharSequence? by lazy {
        getText(R.string.sms_validation_subtitle)
    }

    override val advanceButton: CEAButton
        get() = binding.btSend

    /**
     * If an earlier creation already succeeded, for example before a failed login, a retry only
     * logs in again. A null value or a false flag creates the user with the typed code.
     */
    override fun onAdvanceButtonClicked(typedCode: String) {
        activityViewModel.accountCreated.value?.let { isAccountCreated ->

            when (isAccountCreated.first) {
                true -> activityViewModel.login()
                else -> activityViewModel.createUser(typedCode)
            }

        } ?: activityViewModel.createUser(typedCode)
    }

    /**
     * Both observers use this fragment as lifecycle owner, so results arriving while the view is
     * inactive are delivered when it becomes active again.
     */
    override fun setupChildCallViewModel() {

        activityViewModel.apply {
            accountCreated.observe(
                this@SmsCreateAccessAccountFragment
            ) { onAccountCreated(it) }
            onLoginResult.observe(
                this@SmsCreateAccessAccountFragment
            ) { onLogin(it) }
        }

        viewModel.requestCode(activityViewModel.cpf)
    }

    override fun setupChildFragmentView() {
        setupActionBar(true)
        tagEvents()
    }

    /**
     * The first element is the success flag. The second is the message, which is only shown on
     * failure.
     */
    private fun onAccountCreated(result: Pair<Boolean, String>) {
        val (isAccountCreated, message) = result

        when (isAccountCreated) {
            true -> {
                activityViewModel.login()
                trackRegistrationSuccess()
            }
            else -> {
                // Re-enabled so the user can submit another code after the error.
                binding.btSend.activate()
                activity?.showErrorDialog(
                    body = message
                )
            }
        }
    }

    private fun onLogin(result: Pair<LoginAuxiliaryEntity?, String?>) {
        // The pair holds either a login entity or an error message. Each outcome is sent to one of
        // the two handlers below.
        result.foldWithSecondNull(::userLogged, ::userLoggedError)
    }

    private fun tagEvents() {
        // Marks this screen as step four of the registration flow, tagged with the onboarding
        // type.
        eventTrackerProvider.trackEvent(
            eventName = TagEventEnum.REGISTER.eventName,
            eventData = hashMapOf(
                "type" to activityViewModel.properTag,
                "step" to Int.FOUR
            ),
            ProvidersType.FIREBASE,
        )
    }

    private fun trackRegistrationSuccess() {
        eventTrackerProvider.run {
            trackEvent(
                eventName = TagEventEnum.COMPLETE_REGISTER.eventName,
                        eventData = mapOf(
                    "type" to activityViewModel.properTag
                ),
                ProvidersType.FIREBASE,
            )
            trackEvent(
                eventName = TagEventEnum.AF_COMPLETE_REGISTRATION.eventName,
                eventData = mapOf(
                    "af_registration_method" to activityViewModel.properTag
                ),
                ProvidersType.ADJUST,
            )
        }
    }

    /**
     * A non-null entity decides the destination. Without one, the home screen is opened by class
     * name, clearing the back stack and finishing this activity.
     */
    private fun userLogged(entity: LoginAuxiliaryEntity?) {
        binding.btSend.activate()
        entity?.let { redirectUserBy(it) } ?: run {
            //FIXME: ver para onde vai receber e não for CPF nem login Simplificado
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity",
                shouldClearStack = true,
                shouldFinishCallingActivity = true
            )
        }
    }

    /**
     * Shows the returned message if there is one, otherwise a generic login-failure dialog.
     */
    private fun userLoggedError(loginError: String?) {
        binding.btSend.activate()
        loginError?.let { errorMessage ->
            activity?.showErrorDialog(buttonText = R.string.btn_understood, body = errorMessage)
        } ?: activity?.showDialog(
            title = getString(R.string.str_feedback_error_login_title),
            body = getString(R.string.str_feedback_error_login_body),
            primaryButtonText = getString(R.string.btn_understood)
        )
    }

    companion object {

        /**
         * Takes no arguments, since all state comes from the activity view model.
         */
        fun newInstance(): SmsCreateAccessAccountFragment {
            return SmsCreateAccessAccountFragment()
        }
    }
}
