/*
 * Builds the navigation directions that lead from the card detail screen to card payment and to
 * the card statement. Each direction pairs a navigation action id with a Bundle of its arguments.
 * Callers get them through the companion factory functions, which return the data classes typed
 * only as NavDirections.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.card.domain.Invoice
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its nested classes and
 * companion are used.
 */
class CardDetailFragmentDirections private constructor() {
    data class ActionGoToCardPayment(
        val invoice: Invoice,
        val cardBrand: String,
        val cardNumber: String,
    ) : NavDirections {
        override val actionId = R.id.actionGoToCardPayment

        /**
         * A new Bundle is built on every read, so later reads see no changes made to an earlier
         * one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time the arguments are read. Parcelable is preferred
                // over Serializable, and if Invoice implements neither, the exception is thrown
                // here rather than when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(Invoice::class.java)) {
                    result.putParcelable("invoice", this.invoice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
                    result.putSerializable("invoice", this.invoice as Serializable)
                } else {
                    throw UnsupportedOperationException(Invoice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("cardBrand", this.cardBrand)
                result.putString("cardNumber", this.cardNumber)
                return result
            }
    }

    data class ActionGoToCardStatement(
        val cardBrand: String,
        val cardNumber: String,
        val cardId: String,
        val cardHash: String,
    ) : NavDirections {
        override val actionId = R.id.actionGoToCardStatement

        /**
         * Stores the four strings under keys that match their property names.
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
        fun actionGoToCardPayment(
            invoice: Invoice,
            cardBrand: String,
            cardNumber: String,
        ): NavDirections = ActionGoToCardPayment(invoice, cardBrand, cardNumber)

        fun actionGoToCardStatement(
            cardBrand: String,
            cardNumber: String,
            cardId: String,
            cardHash: String,
        ): NavDirections = ActionGoToCardStatement(cardBrand, cardNumber, cardId, cardHash)

    }
}
