/*
 * Opens the camera screen for one document side in the express onboarding by subclassing the
 * general document picture fragment. newInstance stores the requested side in the arguments, the
 * lazy mode reads it back, and navigateToFront swaps in a fresh instance for the front side.
 * Camera results go to the activity-scoped OnboardingExpressViewModel, so every screen in the
 * activity sees the same state.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.OnboardingCameraContract
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document.TakeDocumentPictureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import com.otaliastudios.cameraview.PictureResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExpressTakeDocumentPictureFragment: TakeDocumentPictureFragment() {

    companion object{
        fun newInstance(whichDocument: CameraMode) = ExpressTakeDocumentPictureFragment().apply {
            arguments = Bundle().apply {
                // For RG_FRONT this stores Triple(RG_FRONT, RG_FRONT, null): the same mode in both
                // slots and no picture yet.
                putSerializable(CAMERA_MODE_ARGUMENT, ((whichDocument to whichDocument) to null).toTriple())
            }
        }

        const val CAMERA_MODE_ARGUMENT = "camera_mode_argument"
    }

    /**
     * Scoped to the activity, so this is the same instance that ExpressWhichDocumentFragment
     * writes documentType into.
     */
    override val activityContract : OnboardingCameraContract by activityViewModel<OnboardingExpressViewModel>()

    override val backstack: String = "onboarding_express_back_stack"

    /**
     * Read once, on first access, and only once arguments exist. A missing or non-Triple argument
     * throws IllegalArgumentException, while the element types are cast without being checked.
     */
    override val mode: Triple<CameraMode, CameraMode, PictureResult?> by lazy {
        val value = arguments?.get(CAMERA_MODE_ARGUMENT)
        if (value !is Triple<*, *, *>) {
            throw IllegalArgumentException("Couldn't find extra with key \"$CAMERA_MODE_ARGUMENT\" from type ${Triple::class.java}")
        }
        @Suppress("UNCHECKED_CAST")
        value as Triple<CameraMode, CameraMode, PictureResult?>
    }

    override fun navigateToFront(mode: CameraMode) {
        // Builds a new instance rather than reusing this one, and passes replace = true with the
        // express back stack name.
        navigateTo(newInstance(mode), backstack, replace = true)
    }

}
