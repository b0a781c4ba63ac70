/*
 * Turns an AdaptableButtonItem into a full-width CEAButton whose click hands the item back through
 * the listener given to bind.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableButtonItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

class CEAButtonGenericViewHolder(private val button: CEAButton) : RecyclerView.ViewHolder(button) {

    fun bind(listener: (AdaptableItem) -> Unit, item: AdaptableItem) {
        with(button) {
            // Any other AdaptableItem throws IllegalArgumentException here; passing the check
            // smart-casts item so buttonText can be read.
            require(item is AdaptableButtonItem)
            buttonText(item.buttonText)
            onClick { listener.invoke(item) }
            // Width is set to match the parent and height to wrap content on each bind.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
