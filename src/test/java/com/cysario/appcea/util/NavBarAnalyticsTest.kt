/*
 * Collects the events NavBarAnalytics sends through an Analytics stub that only records them, to
 * check the tracking of a click on the bag button.
 */
package com.cysario.appcea.util

import android.view.View
import org.robolectric.RuntimeEnvironment
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.event.SelectContent
import com.cysario.appcea.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavBarAnalyticsTest {

    @Test
    fun bagClickNamesTheScreenThenTheClickedView() {
        val events = mutableListOf<Event>()
        val analytics = object : Analytics {
            override fun trackEvent(event: Event, vararg trackers: Tracker.Type) {
                events += event
            }
        }
        // The screen name is global state read when the click is tracked, so it is set first; it
        // becomes the first field of the nav-bar event.
        ScreenName.mostRecentScreen = "/home"
        val fab = View(RuntimeEnvironment.getApplication()).apply { id = R.id.fab_bag }

        NavBarAnalytics(analytics).bagEventTracking(fab)

        // Order matters: the nav-bar event naming the screen comes first, then the select-content
        // event naming the clicked view by its id, fab_bag.
        assertEquals(
            listOf(
                EventTracking("/home", "nav-bar", "clicou", "sacola"),
                SelectContent.Type("fab-carrinho", "fab_bag")
            ),
            events
        )
    }
}
