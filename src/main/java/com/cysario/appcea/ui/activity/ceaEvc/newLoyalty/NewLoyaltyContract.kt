/*
 * Defines the presenter and view contract for the new loyalty screen. The Presenter loads data,
 * starts requests and toggles the loading state. The View receives the results: missions, loyalty
 * data, header info, unlocked missions, fragment swaps and the gamification dialog. It also has
 * separate callbacks for subscription status and for the two system-error cases.
 */
package com.cysario.appcea.ui.activity.ceaEvc.newLoyalty

import com.cysario.appcea.domian.model.emojiRequest.EmojiRequest
import com.cysario.appcea.domian.model.loyalty.Loyalty
import com.cysario.appcea.domian.model.myMissions.MissionData
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.fragment.CAFragment

interface NewLoyaltyContract {
    interface Presenter{
        fun loadData()
        /**
         * The nullable isOnResume matches the flag that View.updateHeader receives with the
         * header.
         */
        fun initRequests(isOnResume: Boolean?)
        fun showLoadingColors()
        fun hideLoadingColors()
        fun validateIsCeAeVC()
        fun clearTask()
    }

    interface View{
        fun _showLoadingColors()
        fun _hideLoadingColors()
        fun setMissionList(missionList: MissionData?)
        fun showError(error: String)
        fun isSubscribeInCeAeVC()
        fun notSubscribeInCeAeVC()
        fun systemErrorOnParticipation()
        fun systemErrorCeaevcOff()
        fun showLoyalty(loyalty: Loyalty)
        fun updateHeader(loyalty: InfoLoyalty, isOnResume: Boolean?)
        fun unlockMissions(missionResult: String, emojiResult: String)
        fun replaceFragment(caFragment: CAFragment, idContainer: Int)
        fun showGamificationDialog(emojiList: EmojiRequest)
    }
}
