/*
 * Holds the payment screen's three arguments: an invoice, a card brand string and a card number.
 * It converts them to and from a Bundle or a SavedStateHandle under the keys "invoice",
 * "cardBrand" and "cardNumber". The writers decide at runtime whether to store the invoice as
 * Parcelable or Serializable by checking the Invoice class, and throw
 * UnsupportedOperationException if it is neither. The readers require every key to be present with
 * a non-null value and throw IllegalArgumentException otherwise, so writer and reader keys must
 * stay identical.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cysario.appcea.refactoring.feature.card.domain.Invoice
import java.io.Serializable

data class CardPaymentFragmentArgs(
  val invoice: Invoice,
  val cardBrand: String,
  val cardNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so an Invoice implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Invoice::class.java)) {
      result.putParcelable("invoice", this.invoice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
      result.putSerializable("invoice", this.invoice as Serializable)
    } else {
      throw UnsupportedOperationException(Invoice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // These keys must match the ones read back in fromBundle and fromSavedStateHandle.
    result.putString("cardBrand", this.cardBrand)
    result.putString("cardNumber", this.cardNumber)
    return result
  }

  /**
   * Mirrors toBundle into a SavedStateHandle with the same keys and the same
   * Parcelable-before-Serializable choice, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Invoice::class.java)) {
      result.set("invoice", this.invoice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
      result.set("invoice", this.invoice as Serializable)
    } else {
      throw UnsupportedOperationException(Invoice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("cardBrand", this.cardBrand)
    result.set("cardNumber", this.cardNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardPaymentFragmentArgs {
      // The bundle's class loader is set to this class's loader so that a parcelable invoice of an
      // app class can be unmarshalled when its value is first read.
      bundle.classLoader = CardPaymentFragmentArgs::class.java.classLoader
      val __invoice : Invoice?
      if (bundle.containsKey("invoice")) {
        // The class check is repeated on reading, so the call fails even when the key is present
        // if Invoice implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(Invoice::class.java) ||
            Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
          // Bundle.get returns whatever was stored. The cast to Invoice? throws ClassCastException
          // for a value of another type, while a stored null passes the cast and is rejected just
          // below.
          __invoice = bundle.get("invoice") as Invoice?
          if (__invoice == null) {
            throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Invoice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
      }
      val __cardBrand : String?
      if (bundle.containsKey("cardBrand")) {
        // Bundle.getString gives null both for a stored null and for a value that is not a String,
        // so both cases end in the exception below.
        __cardBrand = bundle.getString("cardBrand")
        if (__cardBrand == null) {
          throw IllegalArgumentException("Argument \"cardBrand\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardBrand\" is missing and does not have an android:defaultValue")
      }
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      // Each local has been checked for null on every path that reaches this point, so all three
      // can be passed as non-null values.
      return CardPaymentFragmentArgs(__invoice, __cardBrand, __cardNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardPaymentFragmentArgs {
      val __invoice : Invoice?
      if (savedStateHandle.contains("invoice")) {
        if (Parcelable::class.java.isAssignableFrom(Invoice::class.java) ||
            Serializable::class.java.isAssignableFrom(Invoice::class.java)) {
          __invoice = savedStateHandle.get<Invoice?>("invoice")
          if (__invoice == null) {
            throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Invoice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
      }
      val __cardBrand : String?
      if (savedStateHandle.contains("cardBrand")) {
        __cardBrand = savedStateHandle["cardBrand"]
        if (__cardBrand == null) {
          throw IllegalArgumentException("Argument \"cardBrand\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardBrand\" is missing and does not have an android:defaultValue")
      }
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        __cardNumber = savedStateHandle["cardNumber"]
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, reaching this line means all three values were present and non-null.
      return CardPaymentFragmentArgs(__invoice, __cardBrand, __cardNumber)
    }
  }
}
