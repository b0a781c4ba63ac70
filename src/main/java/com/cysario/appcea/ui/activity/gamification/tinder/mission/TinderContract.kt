package com.cysario.appcea.ui.activity.gamification.tinder.mission

import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.tinder.onboarding.LookViewModel

/**
 * Contract between the swipe game screen and its presenter. Positions sent to the presenter are
 * indexes into the list given to loadLooks. The fragment sends the swiped card's index on a swipe
 * and the new top index after a rewind, so a rewind position names the card whose choice is
 * undone.
 */
interface TinderContract {

    /**
     * Tinder Game View.
     */
    interface View {

        /**
         * Loads the looks into the view.
         * @param looks List of looks.
         */
        fun loadLooks(looks: List<LookViewModel>)

        /**
         * Method called once the story is finished.
         * @param gamificationData Gamification data.
         * @param selectedLooks Selected looks.
         */
        fun onFinished(gamificationData: NewGamificationData, selectedLooks: List<Int>)

    }

    /**
     * Tinder game presenter.
     */
    interface Presenter {

        /**
         * Initializes the presenter.
         * @param view Tinder View.
         * @param gamificationData Gamification data.
         */
        fun init(view: View, gamificationData: NewGamificationData)

        /**
         * Event thrown by the view when a swipe to the right is done.
         * @param swipedPos Position of the swiped look.
         */
        fun onSwipeRight(swipedPos: Int)


        /**
         * Event thrown by the view when a swipe to the left is done.
         * @param swipedPos Position of the swiped look.
         */
        fun onSwipeLeft(swipedPos: Int)

        /**
         * Event thrown by the view when a rewind is done (user alters previous item).
         * @param swipedPos Position of the card on top after the rewind.
         */
        fun onRewind(swipedPos: Int)

        /**
         * Event thrown by the view when the last card was swiped.
         */
        fun onLastCardSwiped()

        /**
         * Destroys the presenter.
         */
        fun destroy()
    }
}
