/*
 * Supplies the navigation actions available from the card list screen as NavDirections objects
 * that a NavController can execute. The detail action packs its four strings under the same keys
 * that CardListFragmentArgs reads, so the target can rebuild them with fromBundle.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cysario.appcea.R

@StabilityInferred(parameters = 0)
class CardListFragmentDirections private constructor() {
    data class ActionGoToCardDetail(
        val cardBrand: String,
        val cardNumber: String,
        val cardId: String,
        val cardHash: String
    ) : NavDirections {
        /**
         * Resource id of the action; the NavController resolves it against the navigation graph to
         * find the destination.
         */
        override val actionId: Int = R.id.actionGoToCardDetail

        /**
         * A getter rather than a stored value, so each access builds a new Bundle from the current
         * fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cardBrand", this.cardBrand)
                result.putString("cardNumber", this.cardNumber)
                result.putString("cardId", this.cardId)
                result.putString("cardHash", this.cardHash)
                return result
            }
    }

    companion object {
        /**
         * Returned as the NavDirections interface, so callers see only actionId and arguments.
         */
        fun actionGoToCardDetail(
            cardBrand: String,
            cardNumber: String,
            cardId: String,
            cardHash: String
        ): NavDirections = ActionGoToCardDetail(
                cardBrand = cardBrand,
                cardNumber = cardNumber,
                cardId = cardId,
                cardHash = cardHash
            )

        /**
         * Only an action id is supplied; no arguments are attached.
         */
        fun leftCardFeature(): NavDirections = ActionOnlyNavDirections(R.id.leftCardFeature)
    }
}
