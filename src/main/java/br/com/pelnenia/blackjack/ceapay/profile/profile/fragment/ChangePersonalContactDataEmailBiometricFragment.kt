/*
 * Runs the identity check that comes before an email change. initView hides the content and calls
 * takeSelfieIfNeeded at once. Closing the camera or an error from the check reveals the error
 * screen, whose button retries. A token passed to proceed opens the email form, prefilled with the
 * deep-link email and set to close on any result.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.fragment.GenericBiometricErrorFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.profile.profile.ChangePersonalContactDataEmailActivity
import br.com.pelnenia.blackjack.ceapay.security.providers.DeepLinkDataProvider
import org.koin.core.component.inject

class ChangePersonalContactDataEmailBiometricFragment :
    GenericBiometricErrorFragment<BaseUnicoCheckViewModel>() {

    companion object {
        fun newInstance(): ChangePersonalContactDataEmailBiometricFragment {
            return ChangePersonalContactDataEmailBiometricFragment()
        }
    }

    private val deepLinkDataProvider: DeepLinkDataProvider by inject()

    override val errorTitle: String
        get() = getString(R.string.login_generic_error_title)

    override val errorBody: String
        get() = getString(R.string.import_card_biometric_error)

    override val buttonTitle: String
        get() = getString(R.string.import_card_biometric_error_bt)

    override val backStack: String
        get() = ChangePersonalContactDataEmailActivity.CHANGE_PERSONAL_CONTACT_DATA_EMAIL_ACTIVITY

    override val editFlow: EditFlow
        get() = EditFlow.CHANGE_EMAIL

    override fun initView() {
        super.initView()
        isContentVisible(false)
        takeSelfieIfNeeded()
    }

    /**
     * Retry repeats the initView sequence: the error content is hidden again before the selfie
     * step is restarted.
     */
    override fun onBtActionClicked() {
        isContentVisible(false)
        takeSelfieIfNeeded()
    }

    /**
     * finishAffinity ends this activity and those below it in the task that share its affinity
     * before the base back handling runs, so back leaves the whole flow.
     */
    override fun onActivityBackPressed(): Boolean {
        activity?.finishAffinity()
        return super.onActivityBackPressed()
    }

    override fun onCloseUnicoCamera() {
        showError()
    }

    override fun onUnicoError() {
        showError()
    }

    /**
     * Passing closeWithAnyResult = true makes the form's already-set dialog close the screen. A
     * non-empty deep-link email locks the form fields to that value.
     */
    override fun proceed(token: String) {
        navigateTo(
            ChangePersonalContactDataEmailFragment.newInstance(
                token = token,
                userEmail = deepLinkDataProvider.userEmail,
                closeWithAnyResult = true
            ),
            ChangePersonalContactDataEmailActivity.CHANGE_PERSONAL_CONTACT_DATA_EMAIL_ACTIVITY
        )
    }

    /**
     * Shared by both failure callbacks. It re-enables the action button, shows the error content
     * and turns off the activity's loading indicator.
     */
    private fun showError() {
        binding.btAction.activate()
        isContentVisible(true)
        activity?.toggleActivityLoading(false)
    }
}
