package com.cysario.appcea.ui.activity.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * ACCT-11: the QR scanner a mission step opens for a result gives back the first code it reads as qrcode_result.
 * (No camera frames under Robolectric: the test hands the scanner's callback the decoder's result.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class QrCodeScannerTest {

    @Test
    fun firstReadCodeIsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, Intent(app, QrCodeScannerActivity::class.java)).setup().get()

        scanner.barcodeResult(BarcodeResult(Result("", null, null, BarcodeFormat.QR_CODE), null))
        assertEquals(false, scanner.isFinishing) // an empty read keeps scanning
        scanner.barcodeResult(BarcodeResult(Result("MISSAO-35-LOJA-101", null, null, BarcodeFormat.QR_CODE), null))

        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("MISSAO-35-LOJA-101", shadowOf(scanner).resultIntent.getStringExtra(QrCodeScannerActivity.RESULT))
    }
}
