/*
 * Runs a three-step mission flow for its view. It tracks the current step, redraws the step
 * indicators, builds a new MgmStepFragment for each step and saves the finished mission through
 * MissionManagerInteractor. start must run before any navigation, because it sets the step count
 * used by goNext, indicatorCreate and checkControlOfMission; until then the count is zero and no
 * indicators are drawn. The save subscription is held until onDispose.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.nextMission
import com.cysario.appcea.refactoring.platform.extension.previousMission
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GenericSaveValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.step.MgmStepFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor
import io.reactivex.disposables.CompositeDisposable

class MgmPresenter(val view: MgmContract.View) : MgmContract.Presenter, BasePresenter() {

    private val repository = MissionRepository()
    private val interactor = MissionManagerInteractor(repository)
    private val compositeDisposable = CompositeDisposable()
    var currentFragment: MgmStepFragment? = null
    override var data: GamificationData? = null
    private var currentPosition = 0
    private var size = 0

    /**
     * goNext sets this and goPrevious clears it. getTransition reads it to choose the enter
     * animation, so it reflects only the most recent direction moved.
     */
    private var goNextPosition = false

    override fun getTransition(): Pair<Int, Int> = if(goNextPosition) { R.anim.gamification_slide_in_left to R.anim.gamification_slide_out_top } else { R.anim.gamification_slide_in_right to R.anim.gamification_slide_out_top }

    override fun setPosition(position: Int) {
        this.currentPosition = position
        indicatorCreate()
    }

    override fun start() {
        size = 3
    }

    override fun goNext() {
        goNextPosition = true
        // The new position is written into the tutorial before renderer runs, so the fragment
        // built there gets data that already carries it.
        currentPosition = currentPosition.nextMission(size)
        data?.tutorial?.position = currentPosition
        setPosition(currentPosition)
        renderer()
    }

    override fun goPrevious() {
        goNextPosition = false
        currentPosition = currentPosition.previousMission()
        data?.tutorial?.position = currentPosition
        setPosition(currentPosition)
        // Moving back always re-enables the next control on the view.
        releaseNext()
        renderer()
    }

    override fun renderer() {
        // Data is created here only at step 0. For any later step, data must already be set before
        // renderer runs, because the fragment is built from data!!.
        if (data == null && currentPosition == 0) {
            data = GamificationData()
        }
        data?.let {
            // An existing tutorial is kept unchanged; a new one is created with the current
            // position only when none is present.
            if(it.tutorial == null) {
                it.tutorial = Tutorial().apply {
                    position = currentPosition
                }
            }
        }
        view.checkControlOfMission(currentPosition, size)
        // Each render creates a new fragment instead of reusing the old one, and currentFragment
        // keeps the latest.
        currentFragment = MgmStepFragment.newInstance(data!!, this)
        indicatorCreate()
        view.startFragment(currentFragment!!)
    }

    /**
     * Builds the save payload from the data id plus one fixed answer entry. If data is null, the
     * id sent is null.
     */
    private fun getSaveData(): GenericSaveValue {
        return GenericSaveValue(
            data?.id,
            "front",
            null,
            arrayListOf(
                hashMapOf("id" to 43, "value" to "S")
            )
        )
    }

    override fun blockNext() {
        view.blockNext()
    }

    override fun releaseNext() {
        view.releaseNext()
    }

    override fun saveMission() {
        // The subscription is added to compositeDisposable so that onDispose can cancel it.
        compositeDisposable.add(
            interactor.saveGroupMission(getSaveData())
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { view.showLoad() }
                .doOnTerminate { view.hideLoad() }
                .subscribe({ mission ->
                    mission?.let { response ->
                        val badge = MissionAux(
                            response.badge?.title,
                            response.badge?.description,
                            response.badge?.imageId,
                            response.badge?.images
                        )
                        view.showGamificationDialog(badge)
                    }
                }, {
                    // On error, the loader is hidden here as well as in doOnTerminate.
                    view.showSaveMissionError()
                    view.hideLoad()
                })
        )
    }

    override fun showGamificationDialog(title: String, description: String, emoji: String) {
        // The emoji goes in the slot that saveMission fills from badge.imageId, and images is left
        // null.
        view.showGamificationDialog(MissionAux(title, description, emoji, null))
    }

    override fun fullScreenMode(enable: Boolean) {
        if (enable) {
            view.hideTabbar()
            view.hideToolbar()
        } else {
            view.showTabbar()
            view.showToolbar()
        }
    }

    override fun blockSwipe() {
        view.blockSwipe()
    }

    override fun applyCurrentPosition() {
        setPosition(currentPosition)
    }

    override fun setUpSwipe(v: View) {
        view.setUpSwipe(v)
    }

    /**
     * Clears the container and draws size indicators, marking indicator i when i is at most
     * currentPosition. With size 3, position 0 marks none and position 2 gives true, true, false.
     */
    private fun indicatorCreate() {
        view.removeViewsOfLinearContainer()
        (1..size).forEach { position ->
            view.createViewIndicator(position <= currentPosition)
        }
    }

    override fun getIndicatorRes(isCurrent: Boolean): Int {
        return if(isCurrent) R.drawable.shape_gamification_indicator_selected else R.drawable.shape_gamification_indicator
    }

    override fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity) {
        // Uses the platform slide animations, not the pair from getTransition, and always replaces
        // the content of R.id.fragmentContainer.
        activity.supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun onDispose() {
        compositeDisposable.dispose()
    }

}
