/*
 * Binds a LabelValueItem into a CEALabelValueWithSeparator row. It passes the optional click
 * listener through to setupForRecyclerView and shows a separator on every row except the last.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueWithSeparator

class CEALabelValueSeparatorViewHolder(
    val item: CEALabelValueWithSeparator
) : RecyclerView.ViewHolder(item) {

    fun bindWith(
        labelValue: LabelValueItem,
        listener: ((AdaptableItem) -> Unit)? = null,
        isLastItem: Boolean
    ) = item.apply {

        setupForRecyclerView(
            item = labelValue,
            hasSeparator = isLastItem.not(), // no separator after the last item
            listener = listener
        )

        // Assigned on each bind so the row spans the list's full width and takes only the height
        // its content needs.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

}
