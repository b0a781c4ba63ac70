/*
 * Checks that TrackingError attaches an HTTP status to the next reported error only. A Koin module
 * supplies an Analytics stub that collects the events it is sent.
 */
package com.cysario.appcea.util

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.AppError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.HttpException
import retrofit2.Response

class TrackingErrorTest {

    /**
     * Koin's global context is started inside the test, so it is stopped after each run for the
     * next startKoin to succeed.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun httpCodeGoesWithTheNextErrorOnly() {
        val events = mutableListOf<Event>()
        startKoin {
            modules(module {
                single<Analytics> {
                    object : Analytics {
                        override fun trackEvent(event: Event, vararg trackers: Tracker.Type) {
                            events += event
                        }
                    }
                }
            })
        }
        ScreenName.mostRecentScreen = "/sacola"

        // The 404 is held rather than sent: it goes out with the next message and is then cleared,
        // so "later" gets an empty code. The null message produces no event at all.
        TrackingError.trackHttpException(HttpException(Response.error<Any>(404, "".toResponseBody())))
        TrackingError.send("not found")
        TrackingError.send("later")
        TrackingError.send(null as String?)

        assertEquals(
            listOf(AppError("/sacola", "not found", "404"), AppError("/sacola", "later", "")),
            events
        )
    }
}
