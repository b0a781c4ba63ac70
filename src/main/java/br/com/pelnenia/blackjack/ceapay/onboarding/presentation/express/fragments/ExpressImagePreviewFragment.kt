/*
 * Shows a captured document image in the express onboarding flow, reusing the generic preview
 * screen. newInstance puts the preview mode and picture result into the arguments bundle, and mode
 * rebuilds them from there the first time it is read. The accept callback is kept on the instance.
 * When all documents are done the flow goes to the address step, and a back-side capture opens the
 * express camera screen. Camera state is shared through the activity-scoped
 * OnboardingExpressViewModel, exposed as WithCameraViewModel.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.camera.ImagePreviewFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.WithCameraViewModel
import com.otaliastudios.cameraview.PictureResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExpressImagePreviewFragment : ImagePreviewFragment() {

    //region Companion Object

    companion object {
        const val CAMERA_MODE_ARGUMENT = "camera_mode_argument"

        fun newInstance(
            onImageAcceptedCallback: (CameraMode, PictureResult?) -> Unit,
            previewMode: CameraMode,
            result: PictureResult
        ): ExpressImagePreviewFragment {
            val fragment = ExpressImagePreviewFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                CAMERA_MODE_ARGUMENT,
                (CameraMode.PREVIEW to previewMode to result).toTriple()
            )
            fragment.arguments = bundle

            // The callback is not in the bundle, so an instance rebuilt from its arguments alone
            // keeps the no-op default below.
            fragment.onImageAccepted = onImageAcceptedCallback

            return fragment
        }
    }

    //endregion

    //region Fragment Lifecycle Methods

    // Read lazily from the arguments; fails when the extra is missing or not a Triple
    @Suppress("UNCHECKED_CAST")
    override val mode: Triple<CameraMode, CameraMode, PictureResult> by lazy {
        // When arguments are null the value is null, which fails the Triple check and throws.
        val value = arguments?.get(CAMERA_MODE_ARGUMENT)
        if (value !is Triple<*, *, *>) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$CAMERA_MODE_ARGUMENT\" from type ${Triple::class.java}"
            )
        }
        // Only the Triple type is checked, so element types are trusted and not verified here.
        value as Triple<CameraMode, CameraMode, PictureResult>
    }

    override fun onDocumentsFinished() {
        navigateTo(
            fragment = ExpressAddressFragment.newInstance(),
            backStack = backstack
        )
    }

    /**
     * Uses the express capture screen so the back side of the document stays inside the express
     * flow.
     */
    override fun navigateToBackDocument(cameraMode: CameraMode): ExpressTakeDocumentPictureFragment =
        ExpressTakeDocumentPictureFragment.newInstance(cameraMode)

    override var onImageAccepted: (CameraMode, PictureResult?) -> Unit = { _, _ -> }

    /**
     * Same back-stack name as the other express screens, so they share one back stack.
     */
    override val backstack: String = "onboarding_express_back_stack"

    //endregion

    //region ViewModel

    override val activityContract: WithCameraViewModel by activityViewModel<OnboardingExpressViewModel>()

    //endregion
}
