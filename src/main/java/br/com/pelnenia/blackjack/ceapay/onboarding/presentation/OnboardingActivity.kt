/*
 * Drives the onboarding screen. onCreate runs the login and onboarding initializers, pushes the
 * requirements fragment and then subscribes to four OnboardingViewModel streams. Selfie and
 * document pictures open an image preview. An accepted image is written to a cache file and posted
 * through the view model, with an upload type taken from its camera mode. The step-two result
 * either replaces the stack with the polling screen or shows an error dialog, and a rejection
 * replaces it with the rejected status screen. Camera permission requests and their forwarded
 * results both go through one PermissionHelper.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.exists
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toFileWithSize
import br.com.pelnenia.blackjack.ceapay.login.di.LoginInitializer
import br.com.pelnenia.blackjack.ceapay.onboarding.di.OnboardingInitializer
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.camera.ImagePreviewFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.fragments.OnboardingRequirementsFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.base.PoolingFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingProposalStatusFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.security.permission.PermissionHelper
import com.otaliastudios.cameraview.PictureResult

/**
 * Class that represents the screen where the onboarding flow will be executed, using an [OnboardingViewModel]
 * to communicate between layers.
 *
 * @property permissionHelper used to control and verify if the camera permissions were granted
 * @property APP_NAME used to show the name of the application on some error dialogs
 * @property ONBOARDING_BACK_STACK back stack name used for the onboarding navigation
 */
class OnboardingActivity :
    BaseContainerActivity<OnboardingViewModel>() {

    /**
     * A single instance serves both requestCameraPermissions and onRequestPermissionsResult, so
     * results reach the same helper that issued the request.
     */
    private val permissionHelper by lazy { PermissionHelper(this) }

    // Deep link passed in the intent extras; fails if the extra has another type.
    private val deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks? by lazy {
        val value = intent.extras?.get("DEEPLINK_EXTRA")
        // A missing bundle or key gives null, while a non-null value of any other type throws
        // IllegalArgumentException on first access.
        require(value == null || value is CeaPayDeepLinkUtils.CeaPayDeepLinks) {
            "Couldn't find extra with key \"DEEPLINK_EXTRA\" from type ${CeaPayDeepLinkUtils.CeaPayDeepLinks::class.java}"
        }
        // The require above means this cast cannot fail, and null stays null.
        value as CeaPayDeepLinkUtils.CeaPayDeepLinks?
    }

    companion object {
        const val APP_NAME = "Example Wallet"
        const val ONBOARDING_BACK_STACK = "onboarding_back_stack"
    }

    private fun observe() {
        viewModel.selfieData.observe(this, ::onSelfieTaken)
        viewModel.documentData.observe(this, ::onDocumentPictureTaken)
        viewModel.sendStepTwoResult.observe(this, ::onStepTwoFinished)
        // The emitted value is ignored, so any emission opens the rejected screen.
        viewModel.userRejected.observe(this) { onUserRejected() }
    }

    /**
     * A null pair is ignored. Otherwise the preview is pushed on top of the existing stack with
     * the mode and the picture, which may be null, and onImageAccepted serves as its accept
     * callback.
     */
    private fun onDocumentPictureTaken(result: Pair<CameraMode, PictureResult?>?) =
        result?.let { data ->
            navigateTo(
                fragment = ImagePreviewFragment.newInstance(::onImageAccepted, data.first, data.second),
                backStack = ONBOARDING_BACK_STACK,
                enterAnimation = R.anim.fade_in,
                exitAnimation = R.anim.fade_out,
                clearStack = false
            )
        }

    private fun onImageAccepted(
        mode: CameraMode,
        result: PictureResult?
    ) {
        // A null picture is ignored, so nothing is uploaded.
        result?.let {
            // The file name depends only on the mode, e.g. CNH_BACK gives cached_CNH_BACK.png, so
            // repeated captures in one mode reuse the same name.
            it.toFileWithSize("cached_${mode.name}.png", cacheDir) { picture ->
                with(mode) {
                    // For example, RG_FRONT maps to DOCUMENTO_FRENTE and CNH_BACK maps to
                    // DOCUMENTO_VERSO. SELFIE and any other mode fall into else and upload as
                    // SELFIE.
                    val uploadType = when (mode) {
                        CameraMode.RG_FRONT, CameraMode.CNH_FRONT -> UploadType.DOCUMENTO_FRENTE
                        CameraMode.RG_BACK, CameraMode.CNH_BACK -> UploadType.DOCUMENTO_VERSO
                        else -> UploadType.SELFIE
                    }

                    // The upload runs inside the toFileWithSize callback, using the file that
                    // callback provides.
                    viewModel.doPostFile(picture, uploadType)
                }
            }
        }
    }

    /**
     * Selfie results carry no mode, so the preview gets CameraMode.SELFIE, which onImageAccepted
     * maps to UploadType.SELFIE.
     */
    private fun onSelfieTaken(result: PictureResult?) =
        result?.let { data ->
            navigateTo(
                fragment = ImagePreviewFragment.newInstance(::onImageAccepted, CameraMode.SELFIE, data),
                backStack = ONBOARDING_BACK_STACK,
                enterAnimation = R.anim.fade_in,
                exitAnimation = R.anim.fade_out,
                clearStack = false
            )
        }

    private fun onStepTwoFinished(isSuccess: Pair<Boolean?, String?>?) {
        // A null pair or a null success flag does nothing. With false, errorMessage, which may
        // itself be null, becomes the dialog body.
        isSuccess?.let { (success, errorMessage) ->
            success?.let {
                if (success) {
                    // On success, the onboarding back stack is cleared and the polling screen is
                    // pushed.
                    navigateTo(
                        fragment = PoolingFragment.newInstance(),
                        backStack = ONBOARDING_BACK_STACK,
                        clearStack = true
                    )
                } else {
                    showErrorDialog(body = errorMessage)
                }
            }
        }
    }

    private fun onUserRejected() {
        // Clears the onboarding stack and shows the proposal status screen with REJECTED.
        navigateTo(
            fragment = OnboardingProposalStatusFragment.newInstance(
                proposalStatus = OnboardingProposalStatusFragment.ProposalStatus.REJECTED
            ),
            backStack = ONBOARDING_BACK_STACK,
            clearStack = true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginInitializer.init()
        OnboardingInitializer.init()
        // This is the first read of deepLink, so its lazy require check runs here and a wrongly
        // typed extra fails during onCreate.
        navigateTo(
            fragment = OnboardingRequirementsFragment.newInstance(
                !deepLink.exists()
            ),
            backStack = ONBOARDING_BACK_STACK
        )
        // Observers are registered only after the requirements fragment has been pushed.
        observe()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions array is converted to a List for the helper, after the base class has
        // handled the result.
        permissionHelper.onRequestPermissionsResult(
            requestCode,
            permissions = permissions.asList(),
            grantResults = grantResults
        )
    }

    /**
     * Function that encapsulates the permission logic
     *
     * @param onSuccess function invoked when the camera permission is granted
     */
    fun requestCameraPermissions(onSuccess: () -> Unit) {
        permissionHelper.requestCameraPermission {
            // The callback flag tells whether permission was granted. Only true runs onSuccess.
            if (it) {
                onSuccess()
            } else {
                // On denial, the primary button sends the user to settings through the helper.
                // Because shouldDismissOnAnyAction is false, only the secondary listener closes
                // the dialog, and it does so explicitly.
                showDialog(
                    title = getString(R.string.title_dialog_permissions_denied),
                    body = getString(R.string.onb_body_dialog_permissions_denied, APP_NAME),
                    primaryButtonText = getString(R.string.button_open_settings),
                    secondaryButtonText = getString(R.string.button_no_thanks),
                    primaryButtonListener = {
                        permissionHelper.goToSettings()
                    },
                    secondaryButtonListener = {
                        it.dismiss()
                    },
                    shouldDismissOnAnyAction = false
                )
            }
        }
    }
}
