/*
 * Swaps the four named trackers in Koin for recorders, sends one AppError through Analytics, and
 * checks which tracker types log it.
 */
package br.com.pelnenia.appb2c

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.module.AnalyticsModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The host's analytics (AnalyticsModule's CeaAnalytics) hands each event to its trackers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsJobsTest {
    /** A screen's error goes to the trackers that take errors only: Firebase and Dynatrace, not Adjust or Criteo. */
    @Test
    fun screenErrorReachesFirebaseAndDynatrace() {
        RuntimeEnvironment.getApplication()
        val got = mutableListOf<Pair<Tracker.Type, String>>()
        // The singles use the module's tracker names as qualifiers, so the Analytics taken below
        // reaches these recorders.
        loadKoinModules(module {
            mapOf(
                AnalyticsModule.FIREBASE_TRACKER to Tracker.Type.FIREBASE, AnalyticsModule.ADJUST_TRACKER to Tracker.Type.ADJUST,
                AnalyticsModule.CRITEO_TRACKER to Tracker.Type.CRITEO, AnalyticsModule.DYNATRACE_TRACKER to Tracker.Type.DYNATRACE
            ).forEach { (name, kind) ->
                single<Tracker>(named(name)) {
                    // Each recorder sets only its type and appError, logging the type together
                    // with the error's description.
                    object : Tracker {
                        override val type = kind
                        override fun appError(appError: AppError) {
                            got += kind to appError.description
                        }
                    }
                }
            }
        })
        // The second AppError argument is the description that each recorder logs.
        KoinJavaComponent.get<Analytics>(Analytics::class.java).trackEvent(AppError("/sacola", "falhou", "500"))
        // Compared as a set, so delivery order is ignored; the other two tracker types must log
        // nothing.
        assertEquals(setOf(Tracker.Type.FIREBASE to "falhou", Tracker.Type.DYNATRACE to "falhou"), got.toSet())
    }
}
