/*
 * Callbacks through which selfie-capture results, camera failures, manual closing and generic
 * errors are reported.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.unico

interface UnicoCallback {
    fun onCloseCamera()
    fun onCameraFailed(message: String?)
    fun errorSelfie(errorDescription: String?)
    fun successSelfie(base64: String?, encrypted: String?)
    fun onGenericError()
}
