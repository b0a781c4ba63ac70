/*
 * Drives the capture SDK's selfie, document, permission, liveness and error-event entry points
 * under Robolectric, and checks which ones reach a ready camera or callback and which ones stop
 * with a linkage error. Tests that prepare a camera build their own session through
 * UnicoCheckLoader with the shared host and settings, then run idle() before asserting on what
 * their listener captured. Listener methods that must not run throw AssertionError, so reaching
 * them fails the test. Every stop is caught with runCatching and checked by its exception type, so
 * a call that returns normally also fails.
 */
package com.privora.acessobio_android

import android.content.Context
import com.privora.acessobio_android.activities.CameraXBaseActivity
import com.privora.acessobio_android.document.DocumentXActivity
import com.privora.acessobio_android.exceptions.UnicoCheckException
import com.privora.acessobio_android.onboarding.AcessoBio
import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource
import com.privora.acessobio_android.onboarding.UnicoCheckController
import com.privora.acessobio_android.onboarding.UnicoCheckLoader
import com.privora.acessobio_android.onboarding.camera.CameraListener
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener
import com.privora.acessobio_android.onboarding.types.DocumentType
import com.privora.acessobio_android.onboarding.types.OriginType
import com.privora.acessobio_android.services.dto.Error
import com.privora.acessobio_android.services.dto.ErrorBio
import com.privora.acessobio_android.services.dto.ResultCamera
import io.unico.sdk.capture.CameraEvent
import io.unico.sdk.capture.CameraEventDispatcher
import io.unico.sdk.capture.ClientCallback
import io.unico.sdk.capture.FaceScanProcessor
import io.unico.sdk.capture.FaceTecConfigurator
import io.unico.sdk.capture.getRequestedOrientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CaptureJobsTest {

    /**
     * The application from Robolectric; the builder, the loader, the liveness calls and the
     * package-manager lookup all use this one context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The payment module's settings as the app reads them: the licence (hostKey) stays unset. */
    private val settings = object : AcessoBioConfigDataSource {
        override fun getBundleIdentifier() = "com.cysario.appcea"
        // selfiePrepareCameraHandsBackAnOpenerWithTheConfig reads this URL back from
        // session.config, so changing it means changing that assertion too.
        override fun getHostInfo() = "https://capture.example"
        override fun getHostKey() = ""
        override fun getMobileSdkAppId() = "app-1"
        override fun getProjectId() = "project-1"
        override fun getProjectNumber() = "42"
    }

    /**
     * Implements both interfaces that AcessoBio and UnicoCheckLoader accept. Each callback only
     * appends a fixed name to events, so no callback can throw back into the SDK.
     */
    private val host = object : AcessoBioListener, iAcessoBioSelfie {
        val events = mutableListOf<String>()
        override fun onErrorAcessoBio(errorBio: ErrorBio?) { events += "error" }
        override fun onSystemChangedTypeCameraTimeoutFaceInference() { events += "timeout" }
        override fun onSystemClosedCameraTimeoutSession() { events += "session" }
        override fun onUserClosedCameraManually() { events += "closed" }
        override fun onSuccessSelfie(result: ResultCamera?) { events += "selfie" }
        override fun onErrorSelfie(errorBio: ErrorBio?) { events += "selfieError" }
    }

    /**
     * Runs every task queued on the main looper, so listener callbacks posted there have fired
     * before the assertions read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As UnicoProvider runs it: the builder forwards to the loaded session through the hidden class table. */
    @Test
    fun selfieBuilderStopsAtTheAbsentClassTable() {
        val builder = AcessoBio(context, host)
        // If setAutoCapture returns normally, exceptionOrNull gives null, and the is-check on the
        // next line fails.
        val stop = runCatching { builder.setAutoCapture(true) }.exceptionOrNull()
        assertTrue(stop is NoClassDefFoundError)
    }

    /** The prepare step: the session takes the settings (licence unset) and the camera comes back ready. */
    @Test
    fun selfiePrepareCameraHandsBackAnOpenerWithTheConfig() {
        // The cast to UnicoCheckController is what makes session.config readable in the assertions
        // below.
        val session = UnicoCheckLoader(context, host).load() as UnicoCheckController
        var ready: UnicoCheckCameraOpener.Camera? = null
        // ready is set only on success; onCameraFailed throws with the error code, so a failed
        // prepare shows as a test error rather than a null.
        UnicoCheckCameraImpl(session).prepareCamera(settings, object : CameraListener {
            override fun onCameraReady(camera: UnicoCheckCameraOpener.Camera) { ready = camera }
            override fun onCameraFailed(errorCode: String?) = throw AssertionError(errorCode)
        })
        idle()
        assertNotNull(ready)
        assertEquals("https://capture.example", session.config.host)
        // The settings' host key reaches the session config unchanged.
        assertEquals("", session.config.hostKey)
    }

    /**
     * As a host calls it (no screen of the app does): the document camera is prepared and opens the document
     * screen, which stops when its base class loads, at the hidden class table.
     */
    @Test
    fun documentCameraOpensTheDocumentScreen() {
        val session = UnicoCheckLoader(context, host).load() as UnicoCheckController
        UnicoCheckCameraImpl(session).prepareDocumentCamera(settings, object : DocumentCameraListener {
            // Opening with CNH as soon as the camera is ready starts the document screen, and that
            // start is what the shadow application records.
            override fun onCameraReady(camera: UnicoCheckCameraOpener.Document) = camera.open(DocumentType.CNH)
            override fun onCameraFailed(error: Error) = throw AssertionError(error.message)
        })
        idle()
        // nextStartedActivity takes the most recent start the application recorded, or null if
        // there was none, in which case the !! below throws.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DocumentXActivity::class.java.name, started.component!!.className)
        // Resolving the intent shows that the screen is declared, so the failure on the next line
        // comes from building the screen, not from a missing declaration.
        assertNotNull(context.packageManager.resolveActivity(started, 0))
        val stop = runCatching { Robolectric.buildActivity(DocumentXActivity::class.java, started).setup() }.exceptionOrNull()
        // "$stop" puts the actual throwable in the failure message. The frame check requires a
        // CameraXBaseActivity <clinit> frame in the stack trace, so the error must have arisen in
        // that class's static initialiser.
        assertTrue("$stop", stop is NoClassDefFoundError && stop.stackTrace.any {
            it.className == CameraXBaseActivity::class.java.name && it.methodName == "<clinit>" })
    }

    /** The prompt's permission name comes from the hidden class table, so the screen stops at class load. */
    @Test
    fun permissionPromptStopsAtItsHiddenPermissionName() {
        val thrown = runCatching { AskPermissionActivity().start(context, host) }.exceptionOrNull()
        // LinkageError is the parent of both NoClassDefFoundError and ExceptionInInitializerError,
        // so either form of class-load failure passes.
        assertTrue(thrown is LinkageError)
    }

    /** Production initialisation is licence-gated; with no licence the failure callback runs. */
    @Test
    fun livenessInitialisationIsRefusedWithoutLicence() {
        val outcome = mutableListOf<String>()
        // Both lambdas append to one list, so the list records which callback ran and how many
        // times.
        FaceTecConfigurator().initializeProduction(context, "", "", "", { outcome += "ok" }, { outcome += "fail" })
        assertEquals(listOf("fail"), outcome)
        // Building the processor alone runs its failure lambda before the constructor returns,
        // which adds the second "fail".
        FaceScanProcessor("token", context, { outcome += "result" }, { outcome += "fail" })
        assertEquals(listOf("fail", "fail"), outcome)
    }

    /** An error event reaches the host's callback with the event's code and message. */
    @Test
    fun errorEventReachesTheHostCallback() {
        var error: Error? = null
        // onSuccess throws, so only the error path can pass; the Error object is read back from
        // the variable that onError sets.
        CameraEventDispatcher.notifyError(object : ClientCallback {
            override fun onSuccess() = throw AssertionError()
            override fun onError(e: Error) { error = e }
        }, CameraEvent.EVENT_36)
        // If onError never ran, error!! throws here.
        assertEquals(36, error!!.code)
        assertEquals("Camera permission denied", error!!.message)
    }

    @Test
    fun contextThatIsNoListenerIsRejected() {
        // The one-argument constructor gets the application, which implements neither listener
        // interface, and it refuses with UnicoCheckException.
        val thrown = runCatching { AcessoBio(context) }.exceptionOrNull()
        assertTrue(thrown is UnicoCheckException)
    }

    @Test
    fun malformedConfigJsonFailsTheSelfieCamera() {
        val session = UnicoCheckLoader(context, host).load()
        var failed: Error? = null
        // "{" is JSON that ends after its opening brace, so parsing fails and the listener
        // receives CONFIG_ERROR instead of a camera.
        UnicoCheckCameraImpl(session).prepareSelfieCamera("{", object : SelfieCameraListener {
            override fun onCameraReady(camera: UnicoCheckCameraOpener.Camera) = throw AssertionError()
            override fun onCameraFailed(error: Error) { failed = error }
        })
        idle()
        assertEquals(UnicoCheckCameraImpl.CONFIG_ERROR, failed!!.code)
    }

    @Test
    fun originIsKeptEvenWithoutSession() {
        // Casting null to LifecycleOwner selects that constructor; setOrigin still stores the
        // origin and the reference in CaptureOrigin.
        AcessoBio(null as androidx.lifecycle.LifecycleOwner?).setOrigin(OriginType.FLUTTER, "ref-7")
        // assertSame compares identity, so after setOrigin with FLUTTER, CaptureOrigin must hold
        // exactly this constant.
        assertSame(getRequestedOrientation.onSystemClosedCameraTimeoutSession_2, CaptureOrigin.getOrigin())
        assertEquals("ref-7", CaptureOrigin.getReference())
    }
}
