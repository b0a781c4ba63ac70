/*
 * Hosts the express onboarding flow. On creation it shows the first onboarding fragment on a
 * shared back stack and starts observing the view model's document picture data. When a camera
 * mode and picture arrive, it adds a preview fragment on top of the current one, and that preview
 * calls back into onImageAccepted. The accepted picture is written to a cache file named after the
 * mode and posted to the view model with the matching upload type. Fragments call
 * requestCameraPermissions to run an action only once camera permission is granted.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toFileWithSize
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressImagePreviewFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments.ExpressOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import br.com.pelnenia.blackjack.ceapay.security.permission.PermissionHelper

import com.otaliastudios.cameraview.PictureResult

import java.io.File

class OnboardingExpressActivity: BaseContainerActivity<OnboardingExpressViewModel>() {

    companion object {
        const val ONBOARDING_EXPRESS_BACK_STACK = "onboarding_express_back_stack"
        const val APP_NAME = "Sample Wallet"
    }

    private val permissionHelper by lazy { PermissionHelper(this) }

    /**
     * A null pair pushes nothing. With replace = false the preview is added over the current
     * fragment, and it is recorded on the same back stack as the other express screens.
     */
    private fun onDocumentPictureTaken(documentImage: Pair<CameraMode, PictureResult>?) =
        documentImage?.let {
            navigateTo(
                ExpressImagePreviewFragment.newInstance(::onImageAccepted, it.first, it.second),
                ONBOARDING_EXPRESS_BACK_STACK,
                enterAnimation = R.anim.fade_in,
                exitAnimation = R.anim.fade_out,
                replace = false
            )
        }

    //region Camera Functions
    private fun onImageAccepted(mode: CameraMode, image: PictureResult?) {
        image?.apply {
            // The name depends only on the mode, so pictures of the same mode share a name. For
            // example, RG_FRONT gives cached_RG_FRONT.png.
            val fileName = "cached_${mode.name}.png"
            toFileWithSize(fileName = fileName, cacheDir = cacheDir) { compressedFile: File ->
                val uploadType = when(mode) {
                    CameraMode.RG_FRONT -> UploadType.RG_FRENTE
                    CameraMode.RG_BACK -> UploadType.RG_VERSO
                    CameraMode.CNH_BACK -> UploadType.CNH_VERSO
                    CameraMode.CNH_FRONT -> UploadType.CNH_FRENTE
                    else -> UploadType.SELFIE
                }
                viewModel.doPostFile(compressedFile, uploadType)
            }
        }
    }

    private fun setupObservables() {
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel.documentData.observe(this, ::onDocumentPictureTaken)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(ExpressOnboardingFragment.newInstance(), ONBOARDING_EXPRESS_BACK_STACK)
        setupObservables()
    }

    fun requestCameraPermissions(onSuccess: () -> Unit) {
        with(permissionHelper) {
            requestCameraPermission { success ->
                if (success) {
                    onSuccess.invoke()
                } else {
                    // If permission is refused, onSuccess never runs. The dialog cannot be
                    // cancelled, so the user must pick settings or dismiss it.
                    showDialog(
                        title = getString(R.string.title_dialog_permissions_denied),
                        body = getString(R.string.onb_body_dialog_permissions_denied, APP_NAME),
                        primaryButtonText = getString(R.string.button_open_settings),
                        secondaryButtonText = getString(R.string.button_no_thanks),
                        primaryButtonListener = {
                            goToSettings()
                        },
                        secondaryButtonListener = { dialogManager ->
                            dialogManager.dismiss()
                        },
                        isCancelable = false
                    )
                }
            }
        }
    }
}
