/*
 * Runs a live camera under a selfie or document mask, or shows a taken picture to accept or
 * reject; mode.first picks which. In capture modes the shutter takes a snapshot, and the
 * CameraListener stores the result in activityContract as selfie or document data. In PREVIEW,
 * mode.third is decoded to fit ivPreview and shown, and accepting reads the stored result back for
 * mode.second and passes it to onImageAccepted. initView checks the camera permission before setup
 * runs. The camera opens and closes with visibility and is destroyed with the view, all skipped in
 * PREVIEW.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePermissionsFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCameraBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import kotlin.LazyThreadSafetyMode

@Suppress("IMPLICIT_CAST_TO_ANY")
abstract class BaseCameraFragment : BasePermissionsFragment<BaseViewModel>() {

    /**
     * first picks capture or PREVIEW; second is the target whose mask, preview and loading texts
     * and stored data are used; third is the picture to preview and may be null.
     */
    abstract val mode: Triple<CameraMode, CameraMode, PictureResult?>
    abstract val owner: LifecycleOwner

    abstract val activityContract: OnboardingCameraContract
    abstract val onImageAccepted: (CameraMode, PictureResult?) -> Unit

    /**
     * Starts off; each flash tap flips it, so off, tap, TORCH, tap, OFF.
     */
    private var isFlashOn: Boolean = false

    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentCameraBinding.inflate(layoutInflater) }

    /**
     * Called with mode.second when reject is tapped; does nothing unless overridden.
     */
    open fun onPhotoRejected(backToMode: CameraMode) {}

    /**
     * Accept and reject are wired in every mode; decoding is asynchronous, bounded by ivPreview's
     * size at this moment, and a null bitmap leaves the background as it was.
     */
    private fun checkForPreview(binding: FragmentCameraBinding) {
        setupPreviewControls(binding)
        mode.third?.toBitmap(binding.ivPreview.width, binding.ivPreview.height) {
            setPreviewBackground(binding, this, it)
        }
    }

    /**
     * flipContent runs while choosing the text, so the preview or capture group is already shown
     * when the text is set.
     */
    private fun setup() {
        binding.tvDisclaimer.text = getText(
            if (mode.first == CameraMode.PREVIEW) {
                flipContent(isPhotoMode = false)
                mode.second.previewText
            } else {
                flipContent()
                mode.first.disclaimerText
            }
        )
        binding.ivBack.onClick { handleBack() }
        setupCameraAndMask(binding)
        checkForPreview(binding)
    }

    private fun setupCameraAndMask(binding: FragmentCameraBinding) {
        binding.ivMask.visibility =
            if (mode.first == CameraMode.PREVIEW) View.GONE else View.VISIBLE
        // The mask always comes from mode.second, so mode.second must not be PREVIEW, whose -1 is
        // not a drawable.
        binding.ivMask.setBackgroundResource(mode.second.mask)
        if (mode.first != CameraMode.PREVIEW) {
            binding.camera.apply {
                setUseDeviceOrientation(false)
                // Binds camera open and close to this fragment's view lifecycle, on top of the manual
                // calls in isFragmentVisible.
                setLifecycleOwner(this@BaseCameraFragment.viewLifecycleOwner)
                addCameraListener(object : CameraListener() {
                    override fun onPictureTaken(result: PictureResult) {
                        super.onPictureTaken(result)
                        // Document sides are paired with their mode so the stored result says
                        // which side it is; the listener is only added outside PREVIEW, and the
                        // throw guards that case.
                        when (val first = this@BaseCameraFragment.mode.first) {
                            CameraMode.SELFIE -> activityContract.updateSelfieData(result)
                            CameraMode.RG_FRONT,
                            CameraMode.RG_BACK,
                            CameraMode.CNH_FRONT,
                            CameraMode.CNH_BACK -> activityContract.updateDocumentData(
                                first to result
                            )
                            CameraMode.PREVIEW -> throw IllegalStateException(PREVIEW_SHOULD_NOT_BE_USED_HERE)
                        }
                    }
                })
                // Only selfies switch to the front lens; other targets keep the view's facing.
                if (this@BaseCameraFragment.mode.first == CameraMode.SELFIE) {
                    facing = Facing.FRONT
                }
            }
        }
        setupCameraControls(binding)
    }

    private fun setupCameraControls(binding: FragmentCameraBinding) {
        binding.ivFlash.onClick { toggleFlash(it) }
        binding.ivRotate.onClick { toggleFacing(it) }
        binding.btTakePhoto.onClick { takePicture(it) }
    }

    private fun takePicture(view: View) {
        // The snapshot result arrives in onPictureTaken above, not here.
        binding.camera.takePictureSnapshot()
    }

    private fun toggleFacing(view: View) {
        binding.camera.toggleFacing()
    }

    private fun toggleFlash(view: View) {
        isFlashOn = !isFlashOn
        binding.camera.flash = if (isFlashOn) Flash.TORCH else Flash.OFF
    }

    private fun setupPreviewControls(binding: FragmentCameraBinding) {
        binding.btAcceptPhoto.onClick { acceptPhoto() }
        binding.btRejectPhoto.onClick { rejectPhoto() }
        binding.loading.loadingText = getString(mode.second.loadingText)
    }

    private fun handleBack() {
        activity?.onBackPressed()
    }

    private fun rejectPhoto() {
        onPhotoRejected(mode.second)
    }

    /**
     * Reads the stored result from activityContract, not mode.third; for documents it takes
     * documentData's picture whatever mode it is paired with, and passes null when nothing is
     * stored.
     */
    private fun acceptPhoto() {
        val documentData = activityContract.documentData.value
        when (val currentMode = mode.second) {
            CameraMode.PREVIEW -> throw IllegalStateException(PREVIEW_SHOULD_ONLY_BE_USED_AS_FIRST_POSITION)
            CameraMode.SELFIE -> {
                onImageAccepted(currentMode, activityContract.selfieData.value)
            }
            CameraMode.RG_FRONT,
            CameraMode.RG_BACK,
            CameraMode.CNH_FRONT,
            CameraMode.CNH_BACK -> {
                onImageAccepted(currentMode, documentData?.second)
            }
        }
    }

    fun destroyCamera() {
        binding.camera.destroy()
    }

    /**
     * isPhotoMode true shows the capture group and enables rotate and flash; false shows the
     * preview group and disables them. The loading overlay is independent, so flipContent(false,
     * true) shows the preview with loading on top.
     */
    fun flipContent(
        isPhotoMode: Boolean = mode.first != CameraMode.PREVIEW,
        isLoadingState: Boolean = false
    ) {
        binding.loading.visibility = if (isLoadingState) View.VISIBLE else View.GONE
        binding.groupPreview.visibility = if (!isPhotoMode) View.VISIBLE else View.GONE
        binding.groupTakePhoto.visibility = if (!isPhotoMode) View.GONE else View.VISIBLE
        binding.ivRotate.isEnabled = isPhotoMode
        binding.ivFlash.isEnabled = isPhotoMode
    }

    override fun initView() {
        setActionBarVisible(false)
        // require throws IllegalArgumentException when permission is denied, so setup never runs
        // without camera permission.
        require(!permissionHelper.checkIfCameraPermissionIsDenied())
        setup()
    }

    override fun isFragmentVisible(isVisible: Boolean) {
        if (isVisible) {
            setActionBarVisible(false)
            if (mode.first != CameraMode.PREVIEW) {
                binding.camera.open()
            }
        } else {
            if (mode.first != CameraMode.PREVIEW) {
                binding.camera.close()
            }
        }
    }

    /**
     * The camera is released before the view is torn down by super.
     */
    override fun onDestroyView() {
        if (mode.first != CameraMode.PREVIEW) {
            destroyCamera()
        }
        super.onDestroyView()
    }

    companion object {
        private const val MIN_WIDTH = 480
        private const val MIN_HEIGHT = 640
        private const val PREVIEW_SHOULD_NOT_BE_USED_HERE =
            "Preview mode SHOULD NOT be used at this point."
        private const val PREVIEW_SHOULD_ONLY_BE_USED_AS_FIRST_POSITION =
            "Use PREVIEW only as FIRST POSITION"

        /**
         * The fragment is passed in only for its resources, since companion code has no fragment
         * instance.
         */
        private fun setPreviewBackground(
            binding: FragmentCameraBinding,
            f: BaseCameraFragment,
            bitmap: Bitmap?
        ) {
            bitmap?.let { binding.ivPreview.background = BitmapDrawable(f.resources, it) }
        }
    }
}

/**
 * Private to this file; passes the clicked view to block.
 */
private inline fun View.onClick(crossinline block: (View) -> Unit) =
    setOnClickListener { block(it) }
