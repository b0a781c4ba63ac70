/*
 * Gives gamification presenters the RxJava io and main-thread schedulers, a fragment swap into
 * fragmentContainer, an HTTP status check and the animation pair for moving forward or back
 * between screens.
 */
package com.cysario.appcea.ui.activity.gamification.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.cysario.appcea.R
import com.cysario.appcea.util.CAPresenter
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
open class BasePresenter : CAPresenter() {

    fun iOScheduler(): Scheduler = Schedulers.io()
    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()


    fun replaceFragments(fragment: BaseFragment, activity: FragmentActivity) {
        // Uses the same animations and container as BaseFragment.callFragment's default, and adds
        // nothing to the back stack.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }


    /**
     * Only exactly 200 counts as success, so 201 or 204 return false.
     */
    fun isHttpSuccess(status: Int): Boolean {
        return status == 200
    }


    /**
     * false slides the new screen in from the left, true from the right, and both pairs exit
     * toward the top.
     */
    fun getTransition(goNextPosition: Boolean): Pair<Int, Int> {
        return if (!goNextPosition) {
            Pair(
                R.anim.gamification_slide_in_left,
                R.anim.gamification_slide_out_top
            )
        } else {
            Pair(
                R.anim.gamification_slide_in_right,
                R.anim.gamification_slide_out_top
            )
        }
    }

}
