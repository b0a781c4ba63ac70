/*
 * Animates the voucher card and relays start and end to the view it is given, keeping no other
 * state.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher

class VoucherDialogPresenter(val mView: VoucherDialogContract.View) : BasePresenter(),
  VoucherDialogContract.Presenter {

  override fun start(voucher: Voucher) {
    mView.bindView(voucher)
  }

  /**
   * Tilts around X with overshoot for 300 ms, then back to 0 over another 300 ms, so each ping
   * lasts about 600 ms.
   */
  override fun PingCard(v: View, rotation: Float) {
    v.animate()
      .rotationX(rotation)
      .withLayer()
      .setDuration(300L)
      .setInterpolator(OvershootInterpolator())
      .withEndAction {
        v.animate().withLayer().rotationX(0.0F).setDuration(300L).start()
      }
      .start()
  }

  /**
   * Half sizes use integer division. On a 1080x1920 screen, a touch at (700, 300) gives 700 >=
   * 540, so cardTouchLeft runs, and 300 < 960, so cardTouchTop runs; each event triggers both
   * calls.
   */
  override fun animateCard(event: MotionEvent, size: Point) {
    if (event.x >= size.x / 2) {
      mView.cardTouchLeft()
    } else {
      mView.cardTouchRight()
    }

    if (event.y >= size.y / 2) {
      mView.cardTouchBottom()
    } else {
      mView.cardTouchTop()
    }
  }

  /**
   * With rotation 90, the card turns 0 to 90 in 250 ms, then jumps to -90 and turns back to 0,
   * taking 500 ms in all.
   */
  override fun flipDialog(v: View, rotation: Float) {
    v.animate()
      .rotationY(rotation)
      .withLayer()
      .setDuration(250L)
      .setInterpolator(AccelerateDecelerateInterpolator())
      .withEndAction {
        // Continue the flip from the opposite side back to the front
        v.rotationY = -rotation
        v.animate().withLayer().rotationY(0.0F).setDuration(250L).start()
      }
      .start()
  }

  override fun onBackPressedAnimate(v: View) {
    v.animate()
      .alpha(0.0F)
      .setDuration(500L)
      .withEndAction { end() }
      .start()
  }

  override fun end() {
    mView.dismiss()
  }

}
