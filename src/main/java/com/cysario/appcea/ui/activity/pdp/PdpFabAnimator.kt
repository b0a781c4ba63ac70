/*
 * Wraps a CounterFab so that its show animation runs from a coroutine, since animate suspends.
 */
package com.cysario.appcea.ui.activity.pdp

import com.andremion.counterfab.CounterFab
import com.cysario.appcea.refactoring.platform.util.applyAnimationAndShow

internal class PdpFabAnimator(
    private val fab: CounterFab
) {
    suspend fun animate(){
        fab.applyAnimationAndShow()
    }
}
