/*
 * Converts four required card strings between the navigation argument class and its two key-value
 * carriers, a Bundle and a SavedStateHandle. The to-methods write each property under a key equal
 * to its name. The from-methods read those same keys back and check them. A missing key and a
 * stored null both throw IllegalArgumentException, so a built instance always holds four non-null
 * strings.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property is a non-null String with no default, so all four must be supplied. Equality and
 * copy come from the data class and compare all four values.
 */
data class CardStatementFragmentArgs(
  val cardBrand: String,
  val cardNumber: String,
  val cardId: String,
  val cardHash: String
) : NavArgs {
  /**
   * Writes the exact keys that fromBundle checks, so fromBundle(args.toBundle()) rebuilds an equal
   * instance.
   */
  fun toBundle(): Bundle {
    // A new Bundle is built on each call, so changing the result never touches this instance.
    val result = Bundle()
    result.putString("cardBrand", this.cardBrand)
    result.putString("cardNumber", this.cardNumber)
    result.putString("cardId", this.cardId)
    result.putString("cardHash", this.cardHash)
    return result
  }

  /**
   * Mirrors toBundle with the same four keys, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["cardBrand"] = this.cardBrand
    result["cardNumber"] = this.cardNumber
    result["cardId"] = this.cardId
    result["cardHash"] = this.cardHash
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardStatementFragmentArgs {
      // The class loader is set before any read, so any values the bundle unparcels resolve
      // through the loader of this class.
      bundle.classLoader = CardStatementFragmentArgs::class.java.classLoader
      // Declared without a value so each branch either assigns it or throws. The smart cast after
      // the null check lets it pass as a non-null String.
      val __cardBrand : String?
      if (bundle.containsKey("cardBrand")) {
        // getString returns null both for a stored null and for a value that is not a String. A
        // present key can therefore still fail the check below.
        __cardBrand = bundle.getString("cardBrand")
        if (__cardBrand == null) {
          throw IllegalArgumentException("Argument \"cardBrand\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A bundle with only cardBrand, cardNumber and cardId fails here for cardHash, after the
        // first three have already been read.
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
      val __cardId : String?
      if (bundle.containsKey("cardId")) {
        __cardId = bundle.getString("cardId")
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
      }
      val __cardHash : String?
      if (bundle.containsKey("cardHash")) {
        __cardHash = bundle.getString("cardHash")
        if (__cardHash == null) {
          throw IllegalArgumentException("Argument \"cardHash\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardHash\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in declaration order: brand, number, id, hash.
      return CardStatementFragmentArgs(__cardBrand, __cardNumber, __cardId, __cardHash)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardStatementFragmentArgs {
      // Uses the same contains-then-null check as fromBundle, with messages that differ only by a
      // missing trailing period.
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
      val __cardId : String?
      if (savedStateHandle.contains("cardId")) {
        __cardId = savedStateHandle["cardId"]
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
      }
      val __cardHash : String?
      if (savedStateHandle.contains("cardHash")) {
        __cardHash = savedStateHandle["cardHash"]
        if (__cardHash == null) {
          throw IllegalArgumentException("Argument \"cardHash\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardHash\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four keys hold non-null values.
      return CardStatementFragmentArgs(__cardBrand, __cardNumber, __cardId, __cardHash)
    }
  }
}
