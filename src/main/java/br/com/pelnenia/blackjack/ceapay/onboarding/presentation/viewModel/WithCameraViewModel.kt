/*
 * Holds the camera state that onboarding screens share. This covers the captured selfie, the
 * captured document picture with its camera mode, a preview loading flag, and one-shot
 * success/error results for the selfie and the document. Every writer goes through postValue, so
 * callers may run off the main thread. Every writer except updateLoadingState also posts false to
 * the loading flag, which ends the preview loading state once a picture or result arrives.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.CameraMode
import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.OnboardingCameraContract
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

import com.otaliastudios.cameraview.PictureResult

abstract class WithCameraViewModel : BaseViewModel(), OnboardingCameraContract {
    private val _selfieData = MutableLiveData<PictureResult>()
    /**
     * A null value clears the current document capture, and observers receive null.
     */
    private val _documentData = MutableLiveData<Pair<CameraMode, PictureResult>?>()
    private val _previewLoadingState = MutableLiveData<Boolean>()
    /**
     * Each result pairs a success flag with an optional error message.
     */
    private val _selfieResult = SingleLiveEvent<Pair<Boolean, String?>>()
    private val _documentResult = SingleLiveEvent<Pair<Boolean, String?>>()

    override val selfieData: LiveData<PictureResult> = _selfieData

    // Camera data
    override val documentData: LiveData<Pair<CameraMode, PictureResult>?> = _documentData
    var previewLoadingState: LiveData<Boolean> = _previewLoadingState
    var selfieResult: LiveData<Pair<Boolean, String?>?> = _selfieResult
    var documentResult: LiveData<Pair<Boolean, String?>?> = _documentResult

    fun onDocumentResult(success: Boolean, error: String? = null) {
        _documentResult.postValue(success to error)
        updateLoadingState(false)
    }

    fun onSelfieResult(success: Boolean, error: String? = null) {
        _selfieResult.postValue(success to error)
        updateLoadingState(false)
    }

    override fun updateDocumentData(result: Pair<CameraMode, PictureResult>?) {
        _documentData.postValue(result)
        updateLoadingState(false)
    }

    /**
     * This is open so subclasses can react to loading changes. The other four writers all call it
     * with false.
     */
    open fun updateLoadingState(isLoading: Boolean) {
        _previewLoadingState.postValue(isLoading)
    }

    override fun updateSelfieData(result: PictureResult?) {
        _selfieData.postValue(result)
        updateLoadingState(false)
    }
}
