/*
 * Builds a browsable VIEW intent for the store's link and asks the package manager which activity
 * the manifest routes it to. It then launches that activity with Robolectric and reads what was
 * written to the session.
 */
package com.cysario.appcea.domian.usecase.minhacea

import android.content.Intent
import android.net.Uri
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A launch link of a promoter's campaign stores the promoter code in the session. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class PromoterCodeLinkTest {

    @Test
    fun launchLinkSavesThePromoterCode() {
        val app = RuntimeEnvironment.getApplication()
        // The code expected in the session is the utm_campaign value, ANA123.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/minhaloja?utm_campaign=ANA123&utm_medium=minhacea"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // Resolving through the package manager checks that the manifest's intent filter routes
        // this link to StartActivity, not only that the activity can be started.
        val info = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(StartActivity::class.java.name, info.name)

        // setup runs create, start and resume, so StartActivity has handled the intent before the
        // session is read.
        Robolectric.buildActivity(StartActivity::class.java, link.setClassName(app, info.name)).setup()

        val session = SessionManager.getInstance(app)
        assertEquals("ANA123", session.promoter)
        // The flag shows the code was recorded as newly saved, not merely present.
        assertTrue(session.newPromoterCodeSaved)
    }
}
