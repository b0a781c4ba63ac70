/*
 * Linear snapping for a RecyclerView that turns itself off at the ends of the list. findSnapView
 * returns no target while the first or last item is fully visible, so the list rests at its edges
 * instead of being pulled to a centred item.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class CEALinearSnapHelper : LinearSnapHelper() {

    private fun needToDoSnap(linearLayoutManager: LinearLayoutManager): Boolean {
        linearLayoutManager.run {
            // With five items and item 0 fully visible, the first test fails, so no snap happens.
            return findFirstCompletelyVisibleItemPosition() != 0 &&
                findLastCompletelyVisibleItemPosition() != itemCount - 1
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers keep the default snap behaviour.
        if (layoutManager is LinearLayoutManager && !needToDoSnap(layoutManager)) {
            return null
        }
        return super.findSnapView(layoutManager)
    }
}
