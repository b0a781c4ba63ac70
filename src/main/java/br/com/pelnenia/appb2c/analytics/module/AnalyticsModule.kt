/*
 * Supplies the qualifier names that tell the four Tracker bindings apart, and the array of Koin
 * modules to load.
 */
package br.com.pelnenia.appb2c.analytics.module

import org.koin.core.module.Module

object AnalyticsModule {

    const val ADJUST_TRACKER = "adjust_tracker"
    const val FIREBASE_TRACKER = "firebase_tracker"
    const val DYNATRACE_TRACKER = "dynatrace_tracker"
    const val CRITEO_TRACKER = "criteo_tracker"

    fun get(): Array<Module> = arrayOf(analyticsModule)

}
