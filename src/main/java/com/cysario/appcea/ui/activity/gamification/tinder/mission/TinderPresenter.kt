/*
 * Records which looks the user swipes right on and reports their ids when the last card is gone.
 * init stores the view and the data, then hands the view one view model per look in
 * gamificationData.looks order, so a card position from a swipe callback indexes that same list. A
 * right swipe adds that look to the repository, and a left swipe or a rewind removes it.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.mission

import com.cysario.appcea.ui.activity.gamification.mission.data.model.Look
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.tinder.onboarding.LookViewModel

class TinderPresenter(private val looksRepository: LooksRepository) : TinderContract.Presenter {

    /**
     * Set only in init, so any swipe or last-card call made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gamificationData: NewGamificationData
    private var view: TinderContract.View? = null

    private fun getLooks(gamificationData: NewGamificationData): List<LookViewModel> {
        return gamificationData.looks.map { look -> convertToLookViewModel(look) }
    }

    private fun convertToLookViewModel(look: Look): LookViewModel {
        return LookViewModel(look.id, look.title, look.description, look.imageUrl)
    }

    override fun destroy() {
        this.view = null
    }

    override fun init(view: TinderContract.View, gamificationData: NewGamificationData) {
        this.view = view
        this.gamificationData = gamificationData
        view.loadLooks(getLooks(gamificationData))
    }

    override fun onLastCardSwiped() {
        view?.onFinished(gamificationData, looksRepository.getLooks().map { it.id })
    }

    /**
     * A rewind removes the look whichever way it was swiped, so when the card is swiped again it
     * is counted afresh.
     */
    override fun onRewind(swipedPos: Int) {
        val look = gamificationData.looks[swipedPos]
        looksRepository.removeLook(look)
    }

    override fun onSwipeLeft(swipedPos: Int) {
        val look = gamificationData.looks[swipedPos]
        looksRepository.removeLook(look)
    }

    override fun onSwipeRight(swipedPos: Int) {
        val look = gamificationData.looks[swipedPos]
        looksRepository.addLook(look)
    }
}
