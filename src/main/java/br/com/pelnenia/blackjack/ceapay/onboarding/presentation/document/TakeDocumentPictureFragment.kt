/*
 * A camera screen for photographing the front or back of an RG or CNH document during onboarding.
 * Its camera mode is a triple read lazily from the fragment arguments that newInstance fills in,
 * and its activity contract is the OnboardingViewModel shared with the host activity. Accepting an
 * image only destroys the camera. A back press on a back-side mode replaces the stack with a new
 * screen for that document's front side. Any other mode returns false, leaving the back press
 * unhandled here.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.BaseCameraFragment
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.OnboardingCameraContract
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import com.otaliastudios.cameraview.PictureResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class TakeDocumentPictureFragment : BaseCameraFragment() {
    override val owner: LifecycleOwner
        get() = this

    /**
     * Throws IllegalArgumentException when the argument is missing or is not a Triple. The cast
     * that follows is unchecked, so the types of the triple's entries are not verified at this
     * point.
     */
    override val mode: Triple<CameraMode, CameraMode, PictureResult?> by lazy {
        val value = arguments?.get(CAMERA_MODE_ARGUMENT)
        if (value !is Triple<*, *, *>) {
            throw IllegalArgumentException("Couldn't find extra with key \"$CAMERA_MODE_ARGUMENT\" from type ${Triple::class.java}")
        }
        @Suppress("UNCHECKED_CAST")
        value as Triple<CameraMode, CameraMode, PictureResult?>
    }

    /**
     * Stack name passed to navigateTo. It is open so that subclasses can use a different stack.
     */
    open val backstack: String = "onboarding_back_stack"

    override val activityContract: OnboardingCameraContract by activityViewModel<OnboardingViewModel>()

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.ONBOARDING_P2_PIC_DOCUMENT

    override val onImageAccepted: (CameraMode, PictureResult?) -> Unit
        get() = { _, _ ->
            destroyCamera()
        }

    /**
     * Example: RG_BACK opens an RG_FRONT screen and returns true, so the back press counts as
     * consumed. RG_FRONT and CNH_FRONT fall to else and return false.
     */
    override fun onActivityBackPressed(): Boolean = when (mode.first) {
        CameraMode.RG_BACK -> {
            navigateToFront(CameraMode.RG_FRONT)
            true
        }
        CameraMode.CNH_BACK -> {
            navigateToFront(CameraMode.CNH_FRONT)
            true
        }
        else -> false
    }

    // used by onActivityBackPressed to go back to the front picture of the document
    open fun navigateToFront(mode: CameraMode) {
        // newInstance always builds a plain TakeDocumentPictureFragment, whatever subclass this
        // is. clearStack is set, so the back-side screen is not kept beneath it.
        navigateTo(
            fragment = newInstance(mode),
            backStack = backstack,
            clearStack = true
        )
    }

    companion object {
        const val CAMERA_MODE_ARGUMENT = "camera_mode_argument"

        /**
         * The mode's first and second entries choose whether to take a RG or a CNH picture;
         * both are set to the given document.
         */
        fun newInstance(whichDocument: CameraMode): TakeDocumentPictureFragment {
            return TakeDocumentPictureFragment().apply {
                arguments = Bundle().apply {
                    // Example: RG_FRONT gives ((RG_FRONT, RG_FRONT), null), which toTriple turns
                    // into the value that mode later reads back as a Triple.
                    putSerializable(CAMERA_MODE_ARGUMENT, ((whichDocument to whichDocument) to null).toTriple())
                }
            }
        }
    }
}
