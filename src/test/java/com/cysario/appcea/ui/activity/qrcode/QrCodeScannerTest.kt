package com.cysario.appcea.ui.activity.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The QR scanner a mission step opens for a result gives back the first code its camera reads as qrcode_result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class QrCodeScannerTest {

    @Test
    fun firstReadCodeIsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = camera("MISSAO-35-LOJA-101") {
            Robolectric.buildActivity(QrCodeScannerActivity::class.java, Intent(app, QrCodeScannerActivity::class.java)).setup().get()
        }

        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("MISSAO-35-LOJA-101", shadowOf(scanner).resultIntent.getStringExtra(QrCodeScannerActivity.RESULT))
    }

    companion object {
        /** Points the camera stand-in (stubs/server/java/standin/ScannerStandIn) at a code while [open] starts a scanner. */
        fun <T> camera(code: String, format: String = "QR_CODE", open: () -> T): T {
            System.setProperty("camera.code", code)
            System.setProperty("camera.code.format", format)
            try {
                return open().also { ShadowLooper.idleMainLooper() }
            } finally {
                System.clearProperty("camera.code")
                System.clearProperty("camera.code.format")
            }
        }
    }
}
