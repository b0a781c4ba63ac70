package com.cysario.appcea.refactoring.platform.components.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.presales.PreSaleJobsTest.Companion.dialogShown
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerTest.Companion.camera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import tech.pritafen.eitri.android.views.EitriAppLoaderActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class QrCodeScannerDialogTest {

    /** A scanned store link (no dynamic link behind it) is opened by ACTION_VIEW. */
    @Test
    fun scannedLinkIsOpened() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val link = "https://www.store.example/produto/blusa-listrada-1001/p"
        val scanner = camera(link) { Robolectric.buildActivity(QrCodeScannerDialog::class.java, Intent(app, QrCodeScannerDialog::class.java)).setup().get() }
        waitUntil { shadowOf(scanner).peekNextStartedActivity() != null }

        val opened = shadowOf(scanner).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)
    }

    /** A mini-app's QR code (a workspace on the mini-app host) runs that mini-app. */
    @Test
    fun scannedMiniAppCodeRunsIt() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera("https://api.eitri.tech/ws-7f3a") { Robolectric.buildActivity(QrCodeScannerDialog::class.java, Intent(app, QrCodeScannerDialog::class.java)).setup().get() }

        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == EitriAppLoaderActivity::class.java.name }
    }

    /** A plain-text code (a coupon: no link, no mini-app) shows the read-error dialog, whose button scans again. */
    @Test
    fun plainTextCodeShowsTheReadError() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).checkActivities(true) // as on a phone: no app views a text without a scheme
        val scanner = camera("CUPOM-LOJA-10") { Robolectric.buildActivity(QrCodeScannerDialog::class.java, Intent(app, QrCodeScannerDialog::class.java)).setup().get() }
        waitUntil { dialogShown() } // the lookup fails on Play services' thread, then the dialog takes its 100 ms

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.txt_qrcode_dialog_read_error_title), dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<View>(R.id.ok).performClick()
        assertEquals(QrCodeScannerDialog::class.java.name, shadowOf(scanner).nextStartedActivity.component!!.className)
    }
}
