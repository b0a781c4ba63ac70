/*
 * Defines the MVP pair for the reward dialog. The View forwards touches and card clicks to the
 * Presenter, and the Presenter calls back into the View for card movement, binding, navigation and
 * closing.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog

import android.graphics.Point
import android.view.MotionEvent

import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux

interface GamificationDialogContract {
    interface Presenter {
        fun onDispose()
        fun start(gamificationData: MissionAux)
        fun end()
        fun flipDialog(v: android.view.View, rotation: Float)
        fun onBackPressedAnimate(v: android.view.View)
        fun animateCard(event: MotionEvent, size: Point)
        fun PingCard(v: android.view.View, rotation: Float)
        fun postBadgeViewed(badge: MissionAux)
    }

    /**
     * Callbacks the activity carries out on the views.
     */
    interface View {
        fun cardTouchTop()
        fun cardTouchBottom()
        fun cardTouchRight()
        fun cardTouchLeft()
        fun goRoute(route: String?)
        fun dismiss()
        fun bindView(reward: MissionAux)
        fun flipDialogReverse()
    }
}
