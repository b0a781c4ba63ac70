/*
 * Shows a login error message with one action button and a close toolbar control. Each of these
 * notifies the callback held in the injected CeaPayCardDataHolder, if one is set, and then calls
 * finishAffinity. The action button first sends a click event under the LOGIN_SAC_ERROR screen
 * name, which is the same screen this fragment reports for its screen view.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.error.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataHolder
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.setupCloseToolbarCallback
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaGenericMessageBinding
import org.koin.core.component.inject

class LoginGenericErrorFragment : BaseFragment<BaseViewModel>() {

    /**
     * Resolved through Koin on first access; its callback is nullable, so the notifications below
     * are skipped when none is set.
     */
    private val ceaPayCardDataHolder: CeaPayCardDataHolder by inject()

    override val binding: FragmentCeaGenericMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaGenericMessageBinding.inflate(layoutInflater)
    }

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.LOGIN_SAC_ERROR

    override fun initView() {
        setupActionBar(false)

        with(binding) {
            btAction.onClick {
                eventTrackerProvider.trackClickEvent(
                    ScreenViewEventEnum.LOGIN_SAC_ERROR.screenNameWithPrefix,
                    TagEventEnum.CHOOSE_ANOTHER_PAYMENT_METHOD.eventName
                )
                // The callback is notified before the activities finish, so the holder's callback
                // hears the choice while the host is still open.
                ceaPayCardDataHolder.callback?.onChooseAnotherPaymentMethod()
                activity?.finishAffinity()
            }

            // Title, body and button text come from string resources each time initView runs.
            tvTitle.setText(getString(R.string.login_generic_error_title))
            tvBody.setText(getString(R.string.login_generic_error_body))
            btAction.buttonText(getString(R.string.login_generic_error_bt))

            // Unlike the action button, closing reports onExitFlow and sends no click event.
            setupCloseToolbarCallback {
                ceaPayCardDataHolder.callback?.onExitFlow()
                activity?.finishAffinity()
            }
        }
    }

    override fun onActivityBackPressed() = true

    companion object {

        fun newInstance() = LoginGenericErrorFragment()
    }
}
