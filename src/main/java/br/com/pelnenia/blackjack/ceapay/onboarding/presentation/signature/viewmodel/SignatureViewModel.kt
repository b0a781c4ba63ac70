/*
 * Drives the signature step: it saves or deletes a cached signature bitmap and uploads the stored
 * file, with each outcome exposed through LiveData. uploadBitmap turns loading on, reads the
 * cached file, then uploads it as a TERMO document. Every end of that chain clears loading. Values
 * are posted with postValue because the work runs inside launched coroutines.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureDeleteUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureGetUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureSaveUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.UploadUseCase

import java.io.File

import kotlinx.coroutines.launch

class SignatureViewModel(
    private val saveSignatureUseCase: SignatureSaveUseCase,
    private val deleteSignatureUseCase: SignatureDeleteUseCase,
    private val getSignatureUseCase: SignatureGetUseCase,
    private val uploadUseCase: UploadUseCase
) :
    BaseViewModel() {

    private val _savedCache = MutableLiveData<Boolean>()
    val savedCache: LiveData<Boolean> = _savedCache

    private val _deletedCache = MutableLiveData<Boolean>()
    val deletedCache: LiveData<Boolean> = _deletedCache

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _uploadedResult = MutableLiveData<UploadResponse>()
    val uploadedResult: LiveData<UploadResponse> = _uploadedResult

    fun deleteCachedBitmap() {
        launch { deleteBitmap() }
    }

    fun saveBitmap(signatureBitmap: Bitmap) {
        launch { savesBitmap(signatureBitmap) }
    }

    fun uploadBitmap() {
        loading(true)
        launch { getBitmap() }
    }

    private suspend fun deleteBitmap() {
        // A failed delete still posts true, so observers see the cache as cleared either way.
        deleteSignatureUseCase.deleteBitmap().onError {
            _deletedCache.postValue(true)
        }.onSuccess {
            _deletedCache.postValue(it)
        }
    }

    private suspend fun savesBitmap(signatureBitmap: Bitmap) {
        saveSignatureUseCase.saveBitmap(signatureBitmap).onError {
            // A failed save posts false, while a success posts whatever Boolean the use case
            // returns.
            _savedCache.postValue(false)
        }.onSuccess { _savedCache.postValue(it) }
    }

    private suspend fun getBitmap() {
        // Reading the file is the first half of the upload chain, and the upload only runs after a
        // successful read.
        getSignatureUseCase.getBitmap().onError {
            // Null is posted here, so observers get an error event without message text.
            _error.postValue(null)
            loading()
        }.onSuccess { file -> uploadBitmap(file) }
    }

    private suspend fun uploadBitmap(file: File) {
        uploadUseCase.onboardingFileUpload(file = file, type = UploadType.TERMO).onError {
            _error.postValue(it.ceaError?.errorMessage)
            loading()
        }.onSuccess {
            // A success with an id of 0 or below is treated as an error; for example, id 0 posts
            // null to error rather than a result.
            if (it.id > 0) {
                _uploadedResult.postValue(it)
            } else {
                _error.postValue(null)
            }
            loading()
        }
    }

    /**
     * Defaulting to false lets each completion path clear the indicator with a bare loading()
     * call.
     */
    private fun loading(isLoading: Boolean = false) {
        _loading.postValue(isLoading)
    }
}
