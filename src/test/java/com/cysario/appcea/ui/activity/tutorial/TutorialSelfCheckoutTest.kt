/*
 * Drives the first self-checkout visit end to end. Starting PreSelfCheckoutActivity must launch
 * TutorialSelfCheckoutActivity, and the tutorial is then built from that captured intent, so the
 * two activities run in order within one test. The pager is walked to its last page with the next
 * button. The state checked along the way is the OK button's visibility and, at the end, the
 * session's first-access flag.
 */
package com.cysario.appcea.ui.activity.tutorial

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.selfcheckout.PreSelfCheckoutActivity
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Self-checkout opened the first time shows the five-page tutorial; OK on the last page ends it for good. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class TutorialSelfCheckoutTest {

    @Test
    fun firstSelfCheckoutShowsTutorialUntilOk() {
        val app = RuntimeEnvironment.getApplication()
        // setup() runs the create, start and resume lifecycle, and by then the activity has
        // already asked to start the tutorial. That only happens while the session still counts
        // this as the first self-checkout access.
        val pre = Robolectric.buildActivity(PreSelfCheckoutActivity::class.java, Intent(app, PreSelfCheckoutActivity::class.java)).setup().get()
        val intent = shadowOf(pre).nextStartedActivity
        assertEquals(TutorialSelfCheckoutActivity::class.java.name, intent.component!!.className)

        val tutorial = Robolectric.buildActivity(TutorialSelfCheckoutActivity::class.java, intent).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.view_pager)
        val ok = tutorial.findViewById<View>(R.id.btn_ok)
        assertEquals(5, pager.adapter!!.count)
        // Four clicks move from page 0 to page 4 of five, and OK is checked to be hidden before
        // every click.
        repeat(4) {
            assertEquals(View.GONE, ok.visibility)
            tutorial.findViewById<View>(R.id.img_btn_next).performClick()
        }
        assertEquals(4, pager.currentItem)
        assertEquals(View.VISIBLE, ok.visibility)

        // OK finishes the activity and clears the first-access flag, so a later self-checkout
        // entry is no longer a first access.
        ok.performClick()
        assertTrue(tutorial.isFinishing)
        assertFalse(SessionManager.getInstance(app).isFirstAccessSelfCheckout)
    }
}
