/*
 * Adapts the AcessoBio selfie SDK to the app: it supplies SDK configuration from
 * UnicoSettingsProvider and translates SDK and camera events into UnicoCallback calls. takeSelfie
 * builds the camera on first use with auto-capture and smart frame enabled, then prepares it,
 * passing this object for both arguments. When onCameraReady fires, the camera is opened with this
 * object as the handler. Results reach the callback as base64 and encrypted strings. SDK errors
 * and both timeouts map to onGenericError, and a manual close maps to onCloseCamera.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.unico

import android.app.Activity
import br.com.pelnenia.blackjack.ceapay.security.providers.UnicoSettingsProvider
import com.privora.acessobio_android.AcessoBioListener
import com.privora.acessobio_android.iAcessoBioSelfie
import com.privora.acessobio_android.onboarding.AcessoBio
import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource
import com.privora.acessobio_android.onboarding.IAcessoBioBuilder
import com.privora.acessobio_android.onboarding.camera.CameraListener
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCamera
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener
import com.privora.acessobio_android.services.dto.ErrorBio
import com.privora.acessobio_android.services.dto.ResultCamera

class UnicoProvider(
    activity: Activity,
    private val unicoCallback: UnicoCallback,
    private val unicoSettingsProvider: UnicoSettingsProvider
) : AcessoBioListener, AcessoBioConfigDataSource, iAcessoBioSelfie, CameraListener {

    /**
     * Created at construction with this object as its listener; the camera itself is built later
     * from it.
     */
    private val acessoBioBuilder: IAcessoBioBuilder = AcessoBio(activity, this)

    /**
     * Built lazily on the first takeSelfie call and reused afterwards, so the builder options are
     * applied only once.
     */
    private val unicoCheckCamera: UnicoCheckCamera by lazy {
        acessoBioBuilder
            .setAutoCapture(true)
            .setSmartFrame(true)
            .build()
    }

    /**
     * Each value is read from the settings provider whenever the SDK asks for it and is not cached
     * here.
     */
    override fun getBundleIdentifier(): String =
        unicoSettingsProvider.unicoSettings.bundleIdentifier
    override fun getHostInfo(): String = unicoSettingsProvider.unicoSettings.hostInfo
    override fun getHostKey(): String = unicoSettingsProvider.unicoSettings.hostKey
    override fun getMobileSdkAppId(): String = unicoSettingsProvider.unicoSettings.mobileSdkAppId
    override fun getProjectId(): String = unicoSettingsProvider.unicoSettings.projectId
    override fun getProjectNumber(): String = unicoSettingsProvider.unicoSettings.projectNumber

    override fun onCameraFailed(message: String?) {
        unicoCallback.onCameraFailed(message)
    }

    override fun onCameraReady(cameraOpener: UnicoCheckCameraOpener.Camera) {
        cameraOpener.open(this)
    }

    override fun onErrorAcessoBio(errorBio: ErrorBio?) {
        unicoCallback.onGenericError()
    }

    override fun onErrorSelfie(errorBio: ErrorBio?) {
        // Only the error description is forwarded, and it is null when the SDK passes no error.
        unicoCallback.errorSelfie(errorBio?.description)
    }

    override fun onSuccessSelfie(result: ResultCamera?) {
        unicoCallback.successSelfie(
            base64 = result?.base64,
            encrypted = result?.encrypted
        )
    }

    override fun onSystemChangedTypeCameraTimeoutFaceInference() {
        unicoCallback.onGenericError()
    }

    override fun onSystemClosedCameraTimeoutSession() {
        unicoCallback.onGenericError()
    }

    override fun onUserClosedCameraManually() {
        unicoCallback.onCloseCamera()
    }

    fun takeSelfie() {
        unicoCheckCamera.prepareCamera(this, this)
    }
}
