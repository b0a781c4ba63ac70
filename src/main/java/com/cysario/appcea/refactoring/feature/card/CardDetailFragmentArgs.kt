/*
 * Carries four required string arguments (brand, number, id and hash) for the card detail
 * destination. It converts them to and from a Bundle and a SavedStateHandle under the same key
 * names. Both writers put every field. Both readers require each key to be present and non-null,
 * checking in the order brand, number, id, hash. They throw IllegalArgumentException at the first
 * key that fails. Values written by toBundle read back equal through fromBundle, and likewise for
 * the SavedStateHandle pair.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality, copy and hashCode cover all four fields, so two args with the same
 * strings compare equal.
 */
data class CardDetailFragmentArgs(
  val cardBrand: String,
  val cardNumber: String,
  val cardId: String,
  val cardHash: String
) : NavArgs {
  /**
   * The keys here must match the literals fromBundle checks; renaming one side alone makes
   * fromBundle throw "missing".
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardBrand", this.cardBrand)
    result.putString("cardNumber", this.cardNumber)
    result.putString("cardId", this.cardId)
    result.putString("cardHash", this.cardHash)
    return result
  }

  /**
   * Builds a fresh handle holding only these four keys, matching what fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardBrand", this.cardBrand)
    result.set("cardNumber", this.cardNumber)
    result.set("cardId", this.cardId)
    result.set("cardHash", this.cardHash)
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers call CardDetailFragmentArgs.fromBundle without going through
     * Companion.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardDetailFragmentArgs {
      // The class loader is set before any read because the Bundle uses it when unparceling its
      // contents.
      bundle.classLoader = CardDetailFragmentArgs::class.java.classLoader
      // containsKey separates an absent key from a key stored with null, and each case throws with
      // its own message.
      val __cardBrand : String?
      if (bundle.containsKey("cardBrand")) {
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
      // All four locals are smart-cast to non-null here, since every null or missing path has
      // already thrown.
      return CardDetailFragmentArgs(__cardBrand, __cardNumber, __cardId, __cardHash)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardDetailFragmentArgs {
      // These are the same checks and messages as fromBundle, except that the null message lacks
      // the trailing period.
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
      return CardDetailFragmentArgs(__cardBrand, __cardNumber, __cardId, __cardHash)
    }
  }
}
