/*
 * Runs the two-step conclusion screen shown after a swipe session. init stores the view, the
 * mission data and the liked look ids, then shows the message step. showSelection lists the liked
 * looks as the second step. finish saves the session and the chosen SKUs, then reports the outcome
 * to the view. init must run first because the lateinit fields are read by every later call, and
 * destroy drops the view and cancels pending saves.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion

import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.model.LikedId
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Look
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.TinderData
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor

import io.reactivex.disposables.CompositeDisposable

class TinderConclusionPresenter(
    private val missionInteractor: MissionManagerInteractor,
    private val sessionKey: String
) : BasePresenter(), TinderConclusionContract.Presenter {
    /**
     * Keeps save subscriptions so destroy can cancel them. After dispose, any disposable added
     * here is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Nullable so callbacks that arrive after destroy are dropped by the safe calls.
     */
    private var view: TinderConclusionContract.View? = null
    private lateinit var gamificationData: NewGamificationData
    private lateinit var likedLooks: ArrayList<Int>

    override fun init(
        view: TinderConclusionContract.View,
        gamificationData: NewGamificationData,
        likedLooks: Array<Int>
    ) {
        this.view = view
        this.gamificationData = gamificationData
        // Copied into a list that is only used for id membership checks.
        this.likedLooks = likedLooks.toCollection(ArrayList())

        showConclusionMessage()
    }

    override fun showConclusionMessage() {
        view?.showConclusionMessage()
        // The message screen is step 0 of the 2 steps reported by updateIndicator.
        updateIndicator(0)
    }

    override fun showSelection() {
        showLooks()
        updateIndicator(1)
    }

    override fun finish(selectedIds: List<Int>) {

        // The loader is shown on subscribe and hidden when the save ends, on success or error. The
        // save runs on the IO scheduler, and its result reaches the view on the main scheduler.
        val disposable = missionInteractor.saveTinderData(getTinderData(selectedIds))
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe {
                view?.showLoad()
            }
            .doOnTerminate {
                view?.hideLoad()
            }
            .subscribe({ gamificationRes ->
                view?.showCongratsScreen(gamificationRes)
            }, {
                view?.showSaveMissionError()
            })
        compositeDisposable.add(disposable)
    }

    override fun destroy() {
        view = null
        compositeDisposable.dispose()
    }

    private fun showLooks() {
        val looks = getLikedLooks()
        view?.showLooks(looks)
    }

    private fun updateIndicator(currentStep: Int) {
        // Total number of steps. Step 0 is the message and step 1 is the look selection.
        val progress = 2
        view?.updateIndicator(currentStep, progress)
    }

    private fun getTinderData(selectedIds: List<Int>): TinderData {
        return TinderData(
            sessionKey = sessionKey,
            missionId = gamificationData.id,
            likedLooks = likedLooks.map { lookId -> LikedId(lookId) },
            wishList = getSelectedSkus(selectedIds)
        )
    }

    private fun getSelectedSkus(selectedIds: List<Int>): List<Int> {
        // Ids that match no look are ignored. For example, picked looks with SKUs [1,2] and [2,3]
        // give [1,2,3]: duplicates are removed and first-seen order is kept.
        val looks = gamificationData.looks.filter { look -> selectedIds.contains(look.id) }
        return looks.flatMap { look -> look.skus }.toSet().toList()
    }

    private fun getLikedLooks(): List<ConclusionLookViewModel> {
        // Cards follow the order of gamificationData.looks, not the order in which looks were
        // liked.
        val looks = gamificationData.looks.filter { look ->
            likedLooks.contains(look.id)
        }
        // Every card starts unselected.
        return looks.map { look ->
            convertToConclusionLookViewModel(look, false)
        }
    }

    private fun lookIsSelected(look: Look): Boolean {
        return likedLooks.any { lookId -> lookId == look.id }
    }

    private fun convertToConclusionLookViewModel(
        look: Look,
        isSelected: Boolean
    ): ConclusionLookViewModel {
        return ConclusionLookViewModel(
            id = look.id,
            title = look.title,
            description = look.description,
            imageUrl = look.imageUrl,
            selected = isSelected
        )
    }
}
