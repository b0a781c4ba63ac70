/*
 * Runs a biometric check for subclasses. takeSelfieIfNeeded shows a loader and asks the view model
 * for a redirect, and the answer picks one of four paths: a selfie through the Unico provider, an
 * SMS token screen, a bypass with the stored token, or a redirection activity. Results come back
 * through four LiveData observers and one fragment result listener, all registered in initView, so
 * initView must run before takeSelfieIfNeeded. A valid token is stored in viewModel.biometricToken
 * and then passed to proceed, while failures end in onUnicoError.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment

import androidx.annotation.CallSuper
import androidx.fragment.app.setFragmentResultListener
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.sms.presentation.fragment.SMSTokenFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePermissionsFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.unico.UnicoProvider
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Classe base que cuida das verificação da biometria do Unico.
 */
abstract class BaseUnicoCheckFragment<VM : BaseUnicoCheckViewModel> : BasePermissionsFragment<VM>() {

    /**
     * The provider is resolved lazily with the current activity and view model as Koin parameters,
     * so it is first built when takeSelfie runs after permission is granted.
     */
    private val unicoProvider: UnicoProvider by inject { parametersOf(activity, viewModel) }

    /**
     * Holds the loader type and text; it is used by every toggleActivityLoading call and passed on
     * to the SMS screen.
     */
    open var loaderStyle: Pair<Int, String> = Pair(CEAGenericLoading.CIRCULAR, String.EMPTY)

    /**
     * When false, errors skip the dialog and call onUnicoError directly.
     */
    open var showUnicoErrorDialog = true

    @CallSuper
    override fun initView() {
        // editFlow is copied to the view model before observers start, so the view model already
        // has it for later requests.
        viewModel.editFlow = editFlow
        setupObservers()
        setupResultListener()
    }

    /**
     * Quando esta função é chamada, se inicia um fluxo de verificação do Unico.
     *
     * Este função faz ao ViewModel consultar o redirectResult para
     * determinar que tipo de verificação utilizar para dar prosseguimento.
     */
    fun takeSelfieIfNeeded() {
        activity?.toggleActivityLoading(true, loaderStyle.first, loaderStyle.second)
        viewModel.getRedirect(editFlow)
    }

    /**
     * Função chamada quando há erro no Unico.
     */
    open fun onUnicoError() {
    }

    /**
     * Função chamada quando a câmera do Unico é fechada.
     */
    open fun onCloseUnicoCamera() {
    }

    /**
     * Função para prosseguir para a próxima etapa.
     */
    abstract fun proceed(token: String)

    /**
     * Retorna [backStack] próxima a ser levado pelo fluxo do SMS
     */
    abstract val backStack: String

    /**
     * Fluxo de edição [EditFlow] usado na verificação
     */
    abstract val editFlow: EditFlow

    private fun goToSMS() {
        // The subclass's backStack names the back stack entry for the SMS screen.
        navigateTo(SMSTokenFragment.newInstance(editFlow.value, loaderStyle), backStack)
    }

    private fun navigateOut(flow: RedirectFlow) {
        when (flow) {
            // Only these three flows start the activity; every other value does nothing.
            RedirectFlow.SAC, RedirectFlow.BLOCKED_DAY, RedirectFlow.BLOCKED_SAC -> {
                startActivityByName(
                    "br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckActivity",
                    true,
                    true
                ) {
                    // The flow enum goes in as a serializable extra, so the redirection screen
                    // receives which lock applies.
                    putSerializable("extra_key_navigation_flow_locks", flow)
                }
            }
            else -> {}
        }
    }

    /**
     * first marks success, second is an optional error message and third is the token. A null
     * token becomes an empty string, and a null message falls back to the generic biometry error
     * text.
     */
    private fun onCheckBioResult(checkBioResult: Triple<Boolean, String?, String?>) {
        activity?.toggleActivityLoading(false, loaderStyle.first, loaderStyle.second)
        if (checkBioResult.first) {
            proceedAndSaveBiometricToken(checkBioResult.third ?: "")
        } else {
            showErrorDialog(checkBioResult.second ?: getString(R.string.bio_dialog_error_msg))
        }
    }

    private fun onRedirectResult(redirectResult: Pair<Boolean, String?>) {
        activity?.toggleActivityLoading(false, loaderStyle.first, loaderStyle.second)
        if (redirectResult.first) {
            // A flow that fromString does not map to one of these cases falls to else, which
            // leaves the loader hidden and takes no further step.
            when (val flow = RedirectFlow.fromString(redirectResult.second)) {
                RedirectFlow.BIOMETRY -> takeSelfie()
                RedirectFlow.SMS -> goToSMS()
                // BYPASS reuses a token already saved in the view model, or an empty string if
                // none was saved.
                RedirectFlow.BYPASS -> proceed(viewModel.biometricToken ?: "")
                RedirectFlow.SAC, RedirectFlow.BLOCKED_SAC, RedirectFlow.BLOCKED_DAY -> navigateOut(
                    flow
                )
                else -> {}
            }
        } else {
            showErrorDialog()
        }
    }

    private fun onUnicoResult(result: Boolean) {
        if (result) {
            // A true result turns the loader back on, and onCheckBioResult or onRedirectResult
            // hides it again when one of them runs.
            activity?.toggleActivityLoading(true, loaderStyle.first, loaderStyle.second)
        } else {
            showErrorDialog()
        }
    }

    private fun proceedAndSaveBiometricToken(token: String) {
        viewModel.biometricToken = token
        proceed(viewModel.biometricToken ?: "")
    }

    private fun requestCameraPermissions(onSuccess: () -> Unit) {
        permissionHelper.requestCameraPermission {
            // When permission is denied, the dialog cannot be cancelled. Declining calls
            // onUnicoError, while opening settings leaves the flow waiting.
            if (it) onSuccess()
            else {
                activity?.showDialog(
                    title = getString(R.string.title_dialog_permissions_denied),
                    body = getString(R.string.body_dialog_permissions_denied),
                    primaryButtonText = getString(R.string.button_open_settings),
                    secondaryButtonText = getString(R.string.button_no_thanks),
                    primaryButtonListener = { permissionHelper.goToSettings() },
                    secondaryButtonListener = {
                        onUnicoError()
                        it.dismiss()
                    },
                    isCancelable = false
                )
            }
        }
    }

    private fun setupObservers() {
        with(viewModel) {
            // The observers use the fragment itself as the lifecycle owner.
            unicoResult.observe(this@BaseUnicoCheckFragment) { result ->
                onUnicoResult(result)
            }
            bioCheckResult.observe(this@BaseUnicoCheckFragment) { bioResult ->
                onCheckBioResult(bioResult)
            }
            redirectResult.observe(this@BaseUnicoCheckFragment) { redirectResult ->
                onRedirectResult(redirectResult)
            }
            unicoCameraClosed.observe(this@BaseUnicoCheckFragment) {
                onCloseUnicoCamera()
            }
        }
    }

    private fun setupResultListener() {
        setFragmentResultListener(REQUEST_KEY) { _, bundle ->
            when (val result = bundle.getString(BUNDLE_KEY)) {
                null -> showErrorDialog()
                BACK_PRESSED -> onUnicoError()
                else -> proceedAndSaveBiometricToken(result)
            }
        }
    }

    private fun showErrorDialog(body: String? = null) {
        if (showUnicoErrorDialog)
            activity?.showErrorDialog(body = body) {
                onUnicoError()
            }
        else onUnicoError()
    }

    /**
     * The Unico camera opens only after camera permission is granted.
     */
    private fun takeSelfie() {
        requestCameraPermissions {
            unicoProvider.takeSelfie()
        }
    }

    companion object {
        /**
         * These keys are shared with whichever screen sets the fragment result, and the token must
         * arrive under BUNDLE_KEY.
         */
        const val REQUEST_KEY = "FragmentRequestKey"
        const val BUNDLE_KEY = "tokenResult"
        const val BACK_PRESSED = "onBackPressed"
    }

}
