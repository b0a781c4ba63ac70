/*
 * Copies a radio-button entity onto a CEARadioButton row and passes taps back through the given
 * callback. matchParent lets the adapter stretch the row to its parent.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEARadioButtonViewHolder(val view: CEARadioButton) : RecyclerView.ViewHolder(view), CEAGenericAdapter.ParentMatcher {
    fun bind(entity: RadioButtonEntity, clickListener: (AdaptableItem) -> Unit) {

        view.text = entity.text
        view.setChecked(entity.isChecked)
        // Only whether pillText is null matters here: a row with a pill title gets the bold font,
        // and a row without one gets the medium font.
        view.textTypeFace = entity.pillText?.let { R.font.greycliff_cf_bold }  ?: R.font.greycliff_cf_medium
        view.showDivider = entity.showDivider
        view.pillTitle = entity.pillText

        view.onClickListener {
            // This is set before the callback, so the listener already sees the entity as checked.
            // Nothing here unchecks it.
            entity.isChecked = true
            clickListener(entity)
        }
    }

    override fun matchParent() {
        view.setMatchParent()
    }
}
