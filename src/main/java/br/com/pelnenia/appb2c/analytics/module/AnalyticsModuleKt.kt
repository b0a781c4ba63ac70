/*
 * Defines the Koin module that wires analytics: each of four Tracker singletons is bound under a
 * qualifier from AnalyticsModule, and the Analytics singleton fetches each by that name and hands
 * them to CeaAnalytics. Koin creates singles on first request, so declaration order here does not
 * matter.
 */
@file:JvmName("AnalyticsModuleKt")

package br.com.pelnenia.appb2c.analytics.module

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.CeaAnalytics
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.tracker.adjust.AdjustTracker
import br.com.pelnenia.appb2c.analytics.tracker.criteo.CriteoTracker
import br.com.pelnenia.appb2c.analytics.tracker.dynatrace.DynatraceTracker
import br.com.pelnenia.appb2c.analytics.tracker.firebase.FirebaseTracker
import org.koin.core.qualifier.named
import org.koin.dsl.module

val analyticsModule = module {

    single<Analytics> {
        // Each lookup must use the same qualifier as a binding below, or resolution fails when
        // Analytics is first requested.
        val firebase = get<Tracker>(named(AnalyticsModule.FIREBASE_TRACKER))
        val adjust = get<Tracker>(named(AnalyticsModule.ADJUST_TRACKER))
        val criteo = get<Tracker>(named(AnalyticsModule.CRITEO_TRACKER))
        val dynatrace = get<Tracker>(named(AnalyticsModule.DYNATRACE_TRACKER))
        CeaAnalytics(firebase, adjust, criteo, dynatrace)
    }

    single<Tracker>(named(AnalyticsModule.ADJUST_TRACKER)) { AdjustTracker() }
    // get() resolves the constructor argument by type from the modules loaded with this one.
    single<Tracker>(named(AnalyticsModule.FIREBASE_TRACKER)) { FirebaseTracker(get()) }
    single<Tracker>(named(AnalyticsModule.CRITEO_TRACKER)) { CriteoTracker(get()) }
    single<Tracker>(named(AnalyticsModule.DYNATRACE_TRACKER)) { DynatraceTracker() }

}
