/*
 * Runs the card-data import screen after a biometric selfie. Once the selfie gives a token,
 * proceed shows a loader and asks the view model for a dynamic CVV. In CVV mode that result ends
 * the flow; otherwise a token check follows, and its cardData result ends the flow. Success passes
 * the view model's card data to the shared holder's callback and closes the task, while any
 * failure shows the error content with a retry button that repeats the selfie step.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayLibUtils
import br.com.pelnenia.blackjack.ceapay.app.lib.cardData.CeaPayCardDataHolder
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CvvEntityResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.viewModel.ImportCardInfoViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.core.extensions.setupCloseToolbarCallback
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import org.koin.core.component.inject

class ImportCardInfoFragment : GenericBiometricErrorFragment<ImportCardInfoViewModel>() {
    private val ceaPayCardDataHolder: CeaPayCardDataHolder by inject()

    override val backStack: String
        get() = "import_card_info_back_stack"

    /**
     * The holder's cardInfoDetails picks the edit flow: CVV maps to GENERATE_CVV, and any other
     * value maps to CARD_DATA.
     */
    override val editFlow: EditFlow
        get() = if (ceaPayCardDataHolder.cardInfoDetails == CeaPayLibUtils.CardInfoDetails.CVV) {
            EditFlow.GENERATE_CVV
        } else {
            EditFlow.CARD_DATA
        }

    override val buttonTitle: String
        get() = this.getString(R.string.import_card_biometric_error_bt)

    override val errorTitle: String
        get() = this.getString(R.string.login_generic_error_title)

    override val errorBody: String
        get() = this.getString(R.string.import_card_biometric_error)

    override fun onActivityBackPressed(): Boolean {
        return true
    }

    override fun proceed(token: String) {
        // The loader turned on here stays up until showError hides it or finishAffinity closes the
        // activity.
        activity?.toggleActivityLoading(
            true,
            CEAGenericLoading.LOTTIE,
            this.getString(R.string.import_card_validating),
        )
        viewModel.generateCvv(viewModel.biometricToken)
    }

    override fun initView() {
        super.initView()

        setupActionBar(false)

        // The observers are attached before the selfie step starts, so results caused by that step
        // reach the handlers.
        initObserver()
        // The content starts hidden, so the error layout only appears through showError.
        isContentVisible(false)

        takeSelfieIfNeeded()

        // Closing the toolbar leaves the whole flow: the holder is told of the exit and every
        // activity in the task is finished.
        setupCloseToolbarCallback {
            ceaPayCardDataHolder.callback?.onExitFlow()
            activity?.finishAffinity()
        }
    }

    private fun initObserver() {
        viewModel.apply {
            cardData.observe(
                this@ImportCardInfoFragment,
                this@ImportCardInfoFragment::onCardInfo,
            )

            dynamicCvv.observe(
                this@ImportCardInfoFragment,
                this@ImportCardInfoFragment::onDynamicCvv,
            )

            // A failed check shows the error; a passed one goes on through cardData.
            checkPassword.observe(this@ImportCardInfoFragment) {
                if (!it.first) showError()
            }
        }
    }

    /**
     * A null response counts as a failed import.
     */
    private fun onCardInfo(passwordResponse: PasswordResponse?) {
        if (passwordResponse == null) {
            showError()
            return
        }

        respondSuccess()
    }

    /**
     * Only the first element of the pair is read; a null CVV entity shows the error.
     */
    private fun onDynamicCvv(response: Pair<CvvEntityResponse?, String?>) {
        response.first?.let {
            val selectedCases = ceaPayCardDataHolder.cardInfoDetails
            // In CVV mode the CVV alone completes the flow; otherwise the token is checked next,
            // and the flow goes on through cardData.
            if (selectedCases == CeaPayLibUtils.CardInfoDetails.CVV) return@let respondSuccess()

            viewModel.doCheckTokenForCardData(
                token = viewModel.biometricToken.orEmpty(),
            )
        } ?: showError()
    }

    override fun onUnicoError() {
        showError()
    }

    override fun onCloseUnicoCamera() {
        ceaPayCardDataHolder.callback?.onExitFlow()
        activity?.finishAffinity()
    }

    /**
     * The content is hidden first so the error layout doesn't show while the activity closes.
     */
    private fun respondSuccess() {
        isContentVisible(false)
        ceaPayCardDataHolder.callback?.onCardResponse(viewModel.getCeaPayCardData())
        activity?.finishAffinity()
    }

    /**
     * Retry logs the click, hides the error and runs the selfie step again.
     */
    override fun onBtActionClicked() {
        eventTrackerProvider.trackClickEvent(
            screenName = ScreenViewEventEnum.IMPORT_CARD_DATA_ERROR.screenNameWithPrefix,
            eventLabel = TagEventEnum.TRY_AGAIN.eventName,
        )
        isContentVisible(false)
        takeSelfieIfNeeded()
    }

    private fun showError() {
        eventTrackerProvider.trackEvent(
            ScreenViewEventEnum.IMPORT_CARD_DATA_ERROR.tagName,
            ScreenViewEventEnum.IMPORT_CARD_DATA_ERROR.params,
            ProvidersType.FIREBASE,
        )
        // The retry button is re-enabled, the error content is shown and the loader started in
        // proceed is cleared.
        binding.btAction.activate()
        isContentVisible(true)
        activity?.toggleActivityLoading(isLoading = false)
    }

    companion object {
        fun newInstance() = ImportCardInfoFragment()
    }
}
