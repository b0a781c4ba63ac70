/*
 * Drives a mission badge dialog. start stores the badge and has the view bind it. postBadgeViewed
 * reports the badge through the interactor on the IO scheduler and ignores both success and error.
 * Its subscriptions collect in a CompositeDisposable that onDispose releases. The other methods
 * only animate views or forward touch positions to view callbacks, and end closes the dialog
 * through the view.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveImageId
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor

import io.reactivex.disposables.CompositeDisposable

class GamificationDialogPresenter(
    val mView: GamificationDialogContract.View,
) : BasePresenter(), GamificationDialogContract.Presenter {

    /**
     * Assigned only in start, so reading it before start has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: MissionAux

    private val repository = MissionRepository()
    private val interactor = MissionManagerInteractor(repository)

    private val compositeDisposable =
        CompositeDisposable()

    override fun start(badge: MissionAux) {
        data = badge
        mView.bindView(data)
    }

    override fun postBadgeViewed(badge: MissionAux) {
        // Nothing is sent when cdBadge is null; otherwise its int value is wrapped in SaveImageId
        // for the request.
        badge.cdBadge?.toInt()?.let { cdBadge ->
            interactor.saveRecognizeBadge(
                SaveImageId(cdBadge)
            ).observeOn(
                mainScheduler()
            ).subscribeOn(iOScheduler())
                .subscribe(
                    {
                    },
                    { _: Throwable ->
                    }
                ).let {
                    // Kept so onDispose can cancel a save still in flight; once the composite is
                    // disposed, anything added later is disposed at once.
                    compositeDisposable.add(it)
                }
        }
    }

    override fun onDispose() {
        compositeDisposable.dispose()
    }

    /**
     * A two-stage flip: rotate to rotationDegrees over 250 ms, then jump to the mirrored angle and
     * rotate back to zero, so 90 runs 0→90, then −90→0.
     */
    override fun flipDialog(view: View, rotationDegrees: Float) {
        view.animate()
            .withLayer()
            .rotationY(rotationDegrees)
            .setDuration(250)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                view.rotationY = -rotationDegrees
                view.animate().withLayer().rotationY(0.toFloat()).setDuration(250).start()
                // Called at the midpoint, when the view is edge-on, so the view can swap what it
                // shows.
                mView.flipDialogReverse()
            }
            .start()
    }

    override fun PingCard(view: View, rotationDegrees: Float) {
        view.animate()
            .withLayer()
            .rotationX(rotationDegrees)
            .setDuration(300)
            .setInterpolator(OvershootInterpolator())
            .withEndAction {
                // Bring the card back to its resting tilt
                view.animate().withLayer().rotationX(0f).setDuration(300).start()
            }
            .start()
    }

    override fun onBackPressedAnimate(view: View) {
        // Fades out over 500 ms and only then dismisses, so the fade is seen before the dialog
        // closes.
        view.animate().alpha(0f).setDuration(500).withEndAction {
            end()
        }.start()
    }

    override fun end() {
        mView.dismiss()
    }

    override fun animateCard(ev: MotionEvent, mRealSize: Point) {
        // Integer midpoint of the screen width: with width 1080 the midpoint is 540, so x = 600
        // calls cardTouchLeft and x = 300 calls cardTouchRight.
        if (ev.x >= mRealSize.x / 2) {
            mView.cardTouchLeft()
        } else {
            mView.cardTouchRight()
        }
        // Same test vertically: with height 1920 the midpoint is 960, so y = 960 or below on
        // screen counts as bottom.
        if (ev.y >= mRealSize.y / 2) {
            mView.cardTouchBottom()
        } else {
            mView.cardTouchTop()
        }
    }
}
