/*
 * Collects the email step of the express onboarding flow on top of the shared email screen, with
 * its own header label. The value is pre-filled from, and written back to, the activity-scoped
 * OnboardingExpressViewModel, so it is kept when the user goes back and forth between steps.
 * Pressing next stores the typed text and starts sendExpressData. The outcome arrives through
 * sendExpressInfoLiveData: an error code opens an error dialog, and null moves on to the express
 * success feedback screen. showLoader drives the activity's loading indicator while the send runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.fragment.FeedbackCardLockerFragment
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingEmailFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExpressEmailFragment : OnboardingEmailFragment() {

    //region Companion Object

    companion object {
        fun newInstance() = ExpressEmailFragment()
    }

    //endregion

    //region Fragment Lifecycle Methods

    override val screenSetup: ScreenSetup get() {
        // Copies the base setup and replaces only the label, so the other screen settings stay as
        // the base defines them.
        return super.screenSetup.copy(
            label = getString(R.string.header_express_email)
        )
    }

    override fun initView() {
        super.initView()
        // Runs after super.initView so the base has set up the input before the stored email is
        // put back into it.
        binding.tfInput.text = activityViewModel.email
        setupObservables()
    }

    override fun onNextButtonClick() {
        activityViewModel.apply {
            // The email is assigned before sendExpressData is called, so the view model already
            // holds the current text when the send starts.
            email = getSimpleText()
            sendExpressData()
        }
    }

    //endregion

    //region Observables

    private fun setupObservables() {
        activityViewModel.apply {
            // Observers are tied to this fragment as lifecycle owner, so no result is delivered
            // while it is stopped, and they are removed when it is destroyed.
            sendExpressInfoLiveData.observe(this@ExpressEmailFragment) { errorCode ->
                onSendResult(errorCode)
            }

            showLoader.observe(this@ExpressEmailFragment) { show ->
                toggleLoading(show)
            }
        }
    }

    // Shows the error when one came back (and an activity is attached), otherwise goes on to the success screen
    private fun onSendResult(errorCode: String?) {
        errorCode?.let {
            activity?.showErrorDialog(body = it)
        } ?: navigateTo(
            fragment = FeedbackCardLockerFragment.newInstance(FeedbackLockerEnum.ONBOARDING_EXPRESS_SUCCESS),
            backStack = "onboarding_express_back_stack"
        )
    }

    /**
     * Does nothing when no activity is attached; a null show hides the loader.
     */
    private fun toggleLoading(show: Boolean?) = activity?.toggleActivityLoading(show == true)

    //endregion
    val activityViewModel: OnboardingExpressViewModel by activityViewModel()

}
