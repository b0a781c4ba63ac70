/*
 * Shared store camera screens write each taken picture into and read back on accept.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base

import androidx.lifecycle.LiveData
import com.otaliastudios.cameraview.PictureResult

interface OnboardingCameraContract {
    val selfieData: LiveData<PictureResult>
    /**
     * Pairs the picture with its document side.
     */
    val documentData: LiveData<Pair<CameraMode, PictureResult>?>
    fun updateSelfieData(result: PictureResult?)
    fun updateDocumentData(result: Pair<CameraMode, PictureResult>?)
}
