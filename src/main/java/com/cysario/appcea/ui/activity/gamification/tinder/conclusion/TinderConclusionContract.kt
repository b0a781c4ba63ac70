/*
 * Defines the model-view-presenter pair for the tinder conclusion flow. The presenter receives the
 * view in init and drives it through loading, the conclusion message, the look list, the indicator
 * and the final congrats or error screen, and destroy ends that pairing.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion

import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationResponse
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData

interface TinderConclusionContract {

    interface View {
        fun showLoad()

        fun showLooks(looks: List<ConclusionLookViewModel>)

        fun showConclusionMessage()

        fun hideLoad()

        fun showSaveMissionError()

        fun showCongratsScreen(gamificationResponse: GamificationResponse)

        fun updateIndicator(
            position: Int,
            size: Int
        )
    }

    interface Presenter {
        /**
         * selectedLooks arrives as an array from the fragment arguments, while finish later takes
         * the ids the user picked as a list.
         */
        fun init(
            view: View,
            gamificationData: NewGamificationData,
            selectedLooks: Array<Int>
        )

        fun destroy()

        fun showSelection()

        fun showConclusionMessage()

        fun finish(selectedLooksIds: List<Int>)
    }
}
