package com.cysario.appcea

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by CeAApplication.onCreate for every activity of the process. Nothing in the app reads what it
 * would record, so each callback is empty.
 */
class StateLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
