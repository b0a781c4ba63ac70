/*
 * Launches a coroutine in the receiver scope to run applyAnimationAndShow on the given CounterFab,
 * so this call returns immediately.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import com.andremion.counterfab.CounterFab
import com.cysario.appcea.refactoring.platform.util.applyAnimationAndShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.animateAndShowBag(fab: CounterFab) {
    launch {
        fab.applyAnimationAndShow()
    }
}
