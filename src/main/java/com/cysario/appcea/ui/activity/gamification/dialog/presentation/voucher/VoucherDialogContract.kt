/*
 * Declares the two sides of the voucher card screen: the View shows data, reacts to touch
 * quadrants and closes, while the Presenter animates the card and decides which callback runs.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher

import android.graphics.Point
import android.view.MotionEvent
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher

interface VoucherDialogContract {

  interface View {
    fun bindView(voucher: Voucher)

    fun cardTouchLeft()

    fun cardTouchBottom()

    fun cardTouchTop()

    fun cardTouchRight()

    fun dismiss()

  }

  interface Presenter {
    fun start(voucher: Voucher)

    fun PingCard(v: android.view.View, rotation: Float)

    fun animateCard(event: MotionEvent, size: Point)

    fun flipDialog(v: android.view.View, rotation: Float)

    fun onBackPressedAnimate(v: android.view.View)

    fun end()
  }

}
