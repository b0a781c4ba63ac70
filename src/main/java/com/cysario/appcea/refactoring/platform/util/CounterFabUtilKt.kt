/*
 * Suspending extension that switches to the main dispatcher, waits two seconds, then animates
 * translationX to -72 passed through toDp over 1.5 seconds and shows the fab.
 */
@file:JvmName("CounterFabUtilKt")

package com.cysario.appcea.refactoring.platform.util

import android.animation.ObjectAnimator

import com.andremion.counterfab.CounterFab

import ela.cea.app.common.util.extension.toDp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CounterFab.applyAnimationAndShow() {
    withContext(Dispatchers.Main){
        delay(2000L)

        val withX = ObjectAnimator.ofFloat(this@applyAnimationAndShow, "translationX", (-72f).toDp())
        withX.duration = 1500
        withX.start()
        this@applyAnimationAndShow.show()
    }
}
