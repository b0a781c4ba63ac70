/*
 * Runs the navigation action at most once per two-second window, while the optional callback fires
 * on every tap.
 */
package com.cysario.appcea.restruct.ui.menu

import android.os.SystemClock
import android.view.MenuItem

import com.google.android.material.navigation.NavigationView

class NavigationDebounceListener(val onItemSelected: (MenuItem) -> Unit, val onEveryClick: (() -> Unit)? = null) : NavigationView.OnNavigationItemSelectedListener {

    companion object {
        const val DEBOUNCE_TIME_INTERVAL: Long = 2000
    }

    private var lastTimeClick: Long = 0

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Ignored taps do not move lastTimeClick, so the window counts from the last accepted tap,
        // not the latest one.
        if (SystemClock.elapsedRealtime() - lastTimeClick >= DEBOUNCE_TIME_INTERVAL) {
            this.lastTimeClick = SystemClock.elapsedRealtime()
            onItemSelected.invoke(item)
        }

        this.onEveryClick?.invoke()

        return true
    }

}
