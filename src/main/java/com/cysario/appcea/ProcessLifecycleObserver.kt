/*
 * Logs when the app enters the foreground or background. Each time the observed owner stops, it
 * tells the CeaPay user status repository to invalidate its cache.
 */
package com.cysario.appcea

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepository
import com.cysario.appcea.util.Log

class ProcessLifecycleObserver(
    private val ceaPayUserStatusRepository: CeaPayUserStatusRepository
) : DefaultLifecycleObserver {
    companion object {
        private const val TAG = "AppObserver"
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.i(TAG, "App foi para foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.i(TAG, "App foi para background")
        // This runs on every stop, so each trip to the background invalidates the cache, not only
        // the first.
        ceaPayUserStatusRepository.invalidateCache()
    }
}
