/*
 * Fills one card row from a CardMapper and does nothing when the card is null. Two helpers turn
 * card flags into a visibility and a string resource, and the row's root forwards taps to
 * clickAction with that card.
 */
package com.cysario.appcea.refactoring.feature.card.adapter

import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCardBinding
import com.cysario.appcea.refactoring.feature.card.domain.CardMapper

class ItemCardBindingView(private val viewBinding: ItemCardBinding) {
    /**
     * A card for which isTypeCea is true hides its type label with GONE; any other card shows it.
     */
    private fun getTypeVisibility(isTypeCea: Boolean): Int =
        if (isTypeCea) View.GONE else View.VISIBLE

    /**
     * An empty expiration date swaps the card_date_title text for the R.string.empty resource.
     */
    private fun getExpirationDateTitleId(isCardExpirationDateEmpty: Boolean): Int =
        if (isCardExpirationDateEmpty) R.string.empty else R.string.card_date_title

    fun bind(card: CardMapper?, clickAction: (CardMapper) -> Unit) {
        card?.run {
            val typeVisibility = getTypeVisibility(isTypeCea())
            val expirationDateTitleId = getExpirationDateTitleId(isCardExpirationDateEmpty())
            viewBinding.cardListRoot.background = cardBgImage
            viewBinding.cardReflection.setImageDrawable(cardBgReflectionImage)
            viewBinding.cardBrand.setImageDrawable(brandImage)
            viewBinding.cardType.text = type
            viewBinding.cardType.visibility = typeVisibility
            viewBinding.cardNumber.text = cardNumber
            viewBinding.cardExpirationDateTitle.setText(expirationDateTitleId)
            viewBinding.cardExpirationDate.text = expirationDate
            viewBinding.root.setOnClickListener { clickAction(card) }
        }
    }
}
