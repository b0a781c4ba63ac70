package com.cysario.appcea.refactoring.platform.components.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class QrCodeScannerDialogTest {

    /** REF-11: a scanned store link (no dynamic link behind it) is opened by ACTION_VIEW. */
    @Test
    fun scannedLinkIsOpened() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(QrCodeScannerDialog::class.java, Intent(app, QrCodeScannerDialog::class.java)).setup().get()
        val link = "https://www.store.example/produto/blusa-listrada-1001/p"

        // What the camera's decoder hands the scanner once it reads a QR code.
        scanner.barcodeResult(BarcodeResult(Result(link, null, null, BarcodeFormat.QR_CODE), null))
        waitUntil { shadowOf(scanner).peekNextStartedActivity() != null }

        val opened = shadowOf(scanner).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)
    }
}
