/*
 * Configures the shared camera base fragment to take a selfie. It ties the fragment to the
 * onboarding ViewModel owned by the host activity, so the state it holds outlives this fragment.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.selfie

import androidx.lifecycle.LifecycleOwner
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.BaseCameraFragment
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import com.otaliastudios.cameraview.PictureResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TakeSelfieFragment : BaseCameraFragment() {
    companion object {
        fun newInstance() = TakeSelfieFragment()
    }


    override val activityContract: OnboardingViewModel by activityViewModel()
    /**
     * Both camera modes are SELFIE and no picture is preset, so capture starts empty.
     */
    override var mode: Triple<CameraMode, CameraMode, PictureResult?> =
        (CameraMode.SELFIE to CameraMode.SELFIE to null).toTriple()
    override val owner: LifecycleOwner get() = this
    /**
     * Both arguments are ignored, and accepting an image only tears the camera down.
     */
    override val onImageAccepted: (CameraMode, PictureResult?) -> Unit =
        { _: CameraMode, _: PictureResult? ->
            destroyCamera()
        }

}
