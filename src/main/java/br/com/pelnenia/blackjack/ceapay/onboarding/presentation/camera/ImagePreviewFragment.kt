/*
 * Shows a captured picture for review during onboarding and moves the flow on once the picture
 * result comes back successful. newInstance packs the preview mode and capture result into the
 * arguments, and mode reads them back lazily. The second value of mode decides both which activity
 * LiveData is observed and where navigation goes. For example, RG_FRONT leads to the RG_BACK
 * capture, a back side finishes the documents step, and any other mode goes to document selection.
 * The camera and result observers are torn down after navigating, after a rejection, or when the
 * view is destroyed.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.camera

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.GenericPreviewFragment
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document.TakeDocumentPictureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.document.WhichDocumentFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.WithCameraViewModel
import com.otaliastudios.cameraview.PictureResult
import androidx.lifecycle.LifecycleOwner

open class ImagePreviewFragment :
    GenericPreviewFragment() {

    companion object {
        const val CAMERA_MODE_ARGUMENT = "camera_mode_argument"
        fun newInstance(
            onImageAcceptedCallback: (CameraMode, PictureResult?) -> Unit,
            previewMode: CameraMode,
            result: PictureResult?,
        ): ImagePreviewFragment = ImagePreviewFragment().apply {
            arguments = Bundle().apply {
                // The requested mode sits in the second slot, which mode.second reads everywhere
                // below.
                putSerializable(CAMERA_MODE_ARGUMENT, ((CameraMode.PREVIEW to previewMode) to result).toTriple())
            }
            // The callback is stored on the instance field, not in the Bundle.
            onImageAccepted = onImageAcceptedCallback
        }
    }

    /**
     * The first value is the success flag; on failure the second value becomes the error dialog
     * body.
     */
    private fun onPictureResult(isSuccess: Pair<Boolean, String?>) {
        if (isSuccess.first)
            navigateToNext()
        else
            activity?.showErrorDialog(body = isSuccess.second)
    }

    /**
     * Removes both result observers so a later emission cannot trigger onPictureResult again after
     * this screen is left.
     */
    private fun unsubscribeAll() {
        destroyCamera()
        activityContract.run {
            documentResult.removeObservers(owner)
            selfieResult.removeObservers(owner)
        }

    }

    override var onImageAccepted: (CameraMode, PictureResult?) -> Unit = { _, _ -> }

    /**
     * Throws IllegalArgumentException when the argument is missing or not a Triple; the element
     * types are not checked, only cast.
     */
    override val mode: Triple<CameraMode, CameraMode, PictureResult> by lazy {
        val value = arguments?.get(CAMERA_MODE_ARGUMENT)
        if (value !is Triple<*, *, *>) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$CAMERA_MODE_ARGUMENT\" from type ${Triple::class.java}"
            )
        }
        @Suppress("UNCHECKED_CAST")
        value as Triple<CameraMode, CameraMode, PictureResult>
    }

    override val activityContract: WithCameraViewModel by activityViewModel<OnboardingViewModel>()

    open fun navigateToBackDocument(cameraMode: CameraMode): Fragment = TakeDocumentPictureFragment.newInstance(cameraMode)
    override fun navigateToNext() {
        val nextFragment = when (mode.second) {
            CameraMode.RG_FRONT -> navigateToBackDocument(CameraMode.RG_BACK)
            CameraMode.CNH_FRONT -> navigateToBackDocument(CameraMode.CNH_BACK)
            // Returns early, so neither navigateTo nor unsubscribeAll runs on this path.
            CameraMode.RG_BACK, CameraMode.CNH_BACK -> {
                onDocumentsFinished()
                return
            }
            else -> WhichDocumentFragment.newInstance()
        }
        navigateTo(
            nextFragment,
            backstack,
            false
        )
        unsubscribeAll()
    }

    override fun observeNeededLiveData() {
        activityContract.run {
            previewLoadingState.observe(owner) { flipContent(isLoadingState = it) }
            // The four document modes listen to documentResult, every other mode to selfieResult;
            // null emissions are ignored.
            when (mode.second) {
                CameraMode.RG_BACK, CameraMode.CNH_BACK, CameraMode.RG_FRONT, CameraMode.CNH_FRONT -> documentResult.observe(
                    owner
                ) { it?.let(::onPictureResult) }

                else -> selfieResult.observe(
                    owner
                ) { it?.let(::onPictureResult) }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribeAll()
    }

    open val backstack = "onboarding_back_stack"
    open fun onDocumentsFinished() {
        (activityContract as OnboardingViewModel).sendStepTwo()
    }

    override fun onPhotoRejected(backToMode: CameraMode) {
        super.onPhotoRejected(backToMode)
        activity?.onBackPressed()
        unsubscribeAll()
    }

    /**
     * Observers are bound to the fragment itself rather than its view, so they are removed
     * explicitly in unsubscribeAll.
     */
    override val owner: LifecycleOwner = this
}
