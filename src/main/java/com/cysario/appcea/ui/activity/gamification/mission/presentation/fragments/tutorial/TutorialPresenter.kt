/*
 * Runs a tutorial of a fixed number of steps by tracking the current step, redrawing the step
 * indicators and handing each step to a new StepFragment built from the shared Tutorial. goNext
 * and goPrevious move the position, copy it into data, redraw the indicators and call renderer,
 * which starts the fragment for that position. The fragment gets this presenter so it can call
 * goNext, fullScreenMode and optin back. goNextPosition records the last direction for
 * getTransition. optin keeps its subscription in compositeDisposable until onDispose.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.nextMission
import com.cysario.appcea.refactoring.platform.extension.previousMission
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.step.StepFragment

import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
class TutorialPresenter(val mView: TutorialContract.View) : BasePresenter(), TutorialContract.Presenter {

    /**
     * Shared with each StepFragment, which reads its position to choose a layout and writes step
     * texts into it.
     */
    override var data: Tutorial? = null

    private val repository = MissionRepository()
    /**
     * False until the first goNext, so the first screens use the left-slide pair in getTransition.
     */
    private var goNextPosition = false
    /**
     * Bound passed to nextMission and checkControlOfMission, and the number of indicators drawn.
     */
    private var size = 6
    private var currentPosition = 0
    var currentFragment: StepFragment? = null
    private val compositeDisposable = CompositeDisposable()

    override fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        ).replace(R.id.fragmentContainer, fragment).commit()
    }

    private fun indicatorCreate() {
        // Example: with size 6 and position 2, six indicators are created and only the second is
        // current; position 0 marks none.
        mView.removeViewsOfLinearContainer()
        for (i in 1..size) {
            mView.createViewIndicator(i == currentPosition)
        }
    }

    override fun setPosition(position: Int) {
        currentPosition = position
        indicatorCreate()
    }

    override fun optin() {
        compositeDisposable.add(repository.postOptin()
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe {
                mView.showLoad()
            }
            .doOnTerminate {
                mView.hideLoad()
            }.subscribe(
            {
                // On success the response's texts and image id are replaced with fixed values
                // before the dialog shows it.
                it.description =
                    "Você entendeu como funciona a nova maneira de acumular lik&s no Loja&VC e já garantiu um &moji."
                it.title = "pé direito"
                it.imageId = "ic-star"
                mView.showGamificationDialog(it)
            }, {
                // On error the view is finished; hideLoad runs here as well as in doOnTerminate.
                mView._finish()
                mView.hideLoad()
            }
        ))
    }

    override fun applyCurrentPosition() {
        setPosition(currentPosition)
    }

    override fun fullScreenMode(enable: Boolean) {
        if (enable) {
            mView.hideTabbar()
            mView.hideToolbar()
        } else {
            mView.showTabbar()
            mView.showToolbar()
        }

    }

    override fun goNext() {
        goNextPosition = true
        // The new position goes into data so the StepFragment that renderer builds picks the
        // matching layout.
        currentPosition = currentPosition.nextMission(size)
        data?.position = currentPosition
        setPosition(currentPosition)
        // renderer draws the indicators again after setPosition has drawn them.
        renderer()
    }

    override fun goPrevious() {
        goNextPosition = false
        currentPosition = currentPosition.previousMission()
        data?.position = currentPosition
        setPosition(currentPosition)
        renderer()
    }

    override fun getIndicatorRes(isCurrent: Boolean): Int {
        return if (isCurrent) R.drawable.shape_gamification_indicator_selected else R.drawable.shape_gamification_indicator
    }

    override fun getTransition(): Pair<Int, Int> {
        // Backward moves slide in from the left and forward moves from the right; both exit toward
        // the top.
        return if (!goNextPosition) Pair(
            R.anim.gamification_slide_in_left,
            R.anim.gamification_slide_out_top
        ) else Pair(
            R.anim.gamification_slide_in_right, R.anim.gamification_slide_out_top
        )
    }

    override fun renderer() {
        // Position 0 always starts from a fresh Tutorial; any other position needs data to be
        // non-null already, because of the !! below.
        if (currentPosition == 0) data = Tutorial()
        mView.checkControlOfMission(currentPosition, size)
        // Passing this presenter lets the fragment's buttons change this presenter's position.
        currentFragment = StepFragment.newInstance(data!!, this)
        indicatorCreate()
        mView.startFragment(currentFragment!!)
    }

    override fun onDispose() {
        compositeDisposable.dispose()
    }

    override fun start() {
        size = 6
    }

}
