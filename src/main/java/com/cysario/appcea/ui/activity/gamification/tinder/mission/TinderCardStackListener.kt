/*
 * Gives empty default bodies for the drag, cancel and disappear callbacks of CardStackListener, so
 * implementers override only what they use.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.mission

import android.view.View
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction

interface TinderCardStackListener : CardStackListener {
    override fun onCardDragging(direction: Direction?, ratio: Float) {
    }

    override fun onCardCanceled() {
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }
}
