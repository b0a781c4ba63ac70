/*
 * Tracks whether the app is visible with a flag that is set on lifecycle start and cleared on
 * stop. Callers read isInForeground once this observer is added to a lifecycle.
 */
package com.cysario.appcea

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.cysario.appcea.util.Log

class BackgroundForegroundObserver : DefaultLifecycleObserver {

    /**
     * Starts false and stays false until the owner's first onStart fires.
     */
    var isInForeground = false

    companion object {
        private const val TAG = "BackgroundForegroundObserver"
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.i(TAG, "App foi para foreground")
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.i(TAG, "App foi para background")
        isInForeground = false
    }
}
