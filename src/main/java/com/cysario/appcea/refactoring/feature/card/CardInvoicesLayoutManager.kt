/*
 * A horizontal, non-reversed linear layout manager for the invoice list that sizes each item
 * narrower than the list.
 */
package com.cysario.appcea.refactoring.feature.card

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ela.cea.app.common.util.extension.dpToPx

class CardInvoicesLayoutManager(
    context: Context?
) : LinearLayoutManager(
    context,
    HORIZONTAL,
    false
) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {

        val margin = 48.dpToPx()

        // On a 360 dp wide list, each item becomes 312 dp wide.
        lp.width = width - margin.toInt()

        return true
    }
}
