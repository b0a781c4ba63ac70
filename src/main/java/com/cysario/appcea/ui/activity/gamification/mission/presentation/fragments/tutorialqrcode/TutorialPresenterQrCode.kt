/*
 * Runs a multi-step QR-code tutorial. It tracks the current step, the total step count and the
 * direction of the last move, and has the view rebuild page indicators, swap step fragments and
 * lock or unlock the next control. Each navigation method updates currentPosition, copies it into
 * the tutorial of the held GamificationData, rebuilds the indicators and calls renderer, which
 * builds a new StepFragmentQRCode bound to this presenter. Call startTutorial or
 * startWithoutTutorial before navigating, because the indicators and nextMission read size. Saves
 * go through MissionManagerInteractor on RxJava, and their subscriptions are gathered in a
 * CompositeDisposable that onDispose disposes.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.nextMission
import com.cysario.appcea.refactoring.platform.extension.previousMission
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GenericSaveValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.step.StepFragmentQRCode
import io.reactivex.disposables.CompositeDisposable

class TutorialPresenterQrCode(val mView: TutorialContractQrCode.View) : BasePresenter(), TutorialContractQrCode.Presenter {

    /**
     * Stays null until setData is called or renderer creates a fresh instance at position 0.
     * getData and renderer dereference it with !!.
     */
    private var data: GamificationData? = null

    var currentFragment: StepFragmentQRCode? = null

    /**
     * Holds 0 until startTutorial (7) or startWithoutTutorial (2) runs. With 0, indicatorCreate
     * draws no indicators.
     */
    private var size: Int = 0

    private var currentPosition: Int = 0

    /**
     * Set by the last navigation call so that getTransition can pick the slide direction for the
     * next fragment.
     */
    private var goNextPosition = false

    private val repository: MissionRepository = MissionRepository()

    private val interactor: MissionManagerInteractor = MissionManagerInteractor(repository)

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Adds at most three entries, each tagged with id 36 under keys "1", "2" and "3". A null or
     * empty argument is skipped. For example, storage "", location null and qrcodeResult "abc"
     * yield one map: {id=36, "3"="abc"}.
     */
    private fun getQrCodeChildrens(storage: String?, lastKnowLocation: LatLng?, qrcodeResult: String?): GenericSaveValue {
        val values = ArrayList<HashMap<String, Any>>()

        if (storage?.isNotEmpty() == true) {
            val map = HashMap<String, Any>()
            map["id"] = 36
            map["1"] = storage
            values.add(map)
        }

        lastKnowLocation?.let {
            val map = HashMap<String, Any>()
            map["id"] = 36
            // LatLng(1.5, -2.0) becomes "1.5,-2.0".
            map["2"] = "${it.latitude},${it.longitude}"
            values.add(map)
        }

        if (qrcodeResult?.isNotEmpty() == true) {
            val map = HashMap<String, Any>()
            map["id"] = 36
            map["3"] = qrcodeResult
            values.add(map)
        }

        // If data is unset, the mission id sent is null.
        return GenericSaveValue(data?.id, "front", null, values)
    }

    /**
     * Always sends one entry, id "35" with value "S", under the same mission id and "front" tag as
     * the QR-code save.
     */
    private fun getTutorialChildrens(): Childrens {
        val values = ArrayList<HashMap<String, String>>()

        val map = HashMap<String, String>()
        map["id"] = "35"
        map["value"] = "S"
        values.add(map)

        return Childrens(data?.id, "front", values)
    }

    private fun indicatorCreate() {
        mView.removeViewsOfLinearContainer()
        // For size 7 and currentPosition 3, indexes 1 to 3 pass true and 4 to 7 pass false.
        // Position 0 passes false for every index.
        for (i in 1..size) {
            mView.createViewIndicator(i <= currentPosition)
        }
    }

    /**
     * Throws NullPointerException if neither setData nor renderer has provided data.
     */
    override fun getData(): GamificationData = data!!

    override fun applyCurrentPosition() {
        setPosition(currentPosition)
    }

    override fun blockNext() {
        mView.blockNext()
    }

    override fun getTransition(): Pair<Int,Int> {
        return if (goNextPosition) Pair(R.anim.gamification_slide_in_left, R.anim.gamification_slide_out_top)
        else Pair(R.anim.gamification_slide_in_right, R.anim.gamification_slide_out_top)
    }

    override fun getIndicatorRes(isCurrent: Boolean): Int {
        return if (isCurrent) R.drawable.shape_gamification_indicator_selected
        else R.drawable.shape_gamification_indicator
    }

    /**
     * goNextPosition is set before renderer so the new fragment's transition uses the left slide.
     * setPosition and renderer each call indicatorCreate, so the indicators are rebuilt twice.
     */
    override fun goNext() {
        goNextPosition = true
        currentPosition = currentPosition.nextMission(size)
        data?.tutorial?.position = currentPosition
        setPosition(currentPosition)
        renderer()
    }

    /**
     * The page is stored as given, without bounding it by size.
     */
    override fun goPage(page: Int) {
        goNextPosition = true
        currentPosition = page
        data?.tutorial?.position = currentPosition
        setPosition(currentPosition)
        renderer()
    }

    override fun goPrevious() {
        goNextPosition = false
        currentPosition = currentPosition.previousMission()
        data?.tutorial?.position = currentPosition
        setPosition(currentPosition)
        // Going back always re-enables the next control, even if the step was blocked before.
        releaseNext()
        renderer()
    }

    override fun onDispose() {
        compositeDisposable.dispose()
    }

    override fun releaseNext() {
        mView.releaseNext()
    }

    override fun renderer() {
        // A fresh GamificationData is created only at position 0. At any other position, setData
        // must have run first, or data!! below throws.
        if (data == null && currentPosition == 0)
            data = GamificationData()

        if (data?.tutorial == null) {
            // The new Tutorial takes the current position, because setData could not store it when
            // tutorial was null.
            data?.tutorial = Tutorial()
            data?.tutorial?.position = currentPosition
        }

        mView.checkControlOfMission(currentPosition, size)

        currentFragment = StepFragmentQRCode.newInstance(data!!, this)
        indicatorCreate()

        mView.startFragment(currentFragment!!)
    }

    override fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity) {
        activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragmentContainer, fragment)
                .commit()
    }

    override fun saveQrCodeResult(storage: String?, lastKnowLocation: LatLng?, qrcodeResult: String) {
        // Work subscribes on the io scheduler and results arrive on the main one. showLoad runs on
        // subscribe and hideLoad runs on completion or error. On success it jumps to page 7, the
        // last indicator when size is 7, and then shows the badge dialog. Each badge field is null
        // when badge is null.
        compositeDisposable.add(interactor.saveGroupMission(getQrCodeChildrens(storage, lastKnowLocation, qrcodeResult))
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { mView.showLoad() }
                .doOnTerminate { mView.hideLoad() }
                .subscribe({ gamificationData ->
                    goPage(7)

                    val missionAux = MissionAux(title = gamificationData.badge?.title,
                            description = gamificationData.badge?.description,
                            imageId = gamificationData.badge?.imageId,
                            images = gamificationData.badge?.images)

                    mView.showGamificationDialog(missionAux)
                }, {
                    mView.showSaveMissionError()
                    mView.hideLoad()
                }))
    }

    /**
     * The save result is ignored. Only loading and error feedback reach the view.
     */
    override fun saveTutorial() {
        compositeDisposable.add(interactor.saveGroupMission(getTutorialChildrens())
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { mView.showLoad() }
                .doOnTerminate { mView.hideLoad() }
                .subscribe({}, {
                    mView.showSaveMissionError()
                    mView.hideLoad()
                }))
    }

    /**
     * Does not render. Call renderer afterwards to show the step.
     */
    override fun setData(data: GamificationData, startPosition: Int) {
        this.data = data
        this.data?.tutorial?.position = startPosition
        currentPosition = startPosition
    }

    /**
     * Unlike the navigation methods, this leaves data.tutorial.position unchanged.
     */
    override fun setPosition(position: Int) {
        currentPosition = position
        indicatorCreate()
    }

    override fun startTutorial() {
        size = 7
    }

    override fun startWithoutTutorial() {
        size = 2
    }

    override fun fullScreenMode(enable: Boolean) {
        // Full screen hides both the tab bar and the toolbar. Leaving it shows both again.
        if (enable){
            mView.hideTabbar()
            mView.hideToolbar()
        } else{
            mView.showTabbar()
            mView.showToolbar()
        }
    }

}
