/*
 * Holds four required string arguments for the card list screen and converts them to and from the
 * navigation library's two containers, a Bundle and a SavedStateHandle. Every writer stores each
 * field under a key equal to its property name, and every reader looks up those same keys, so
 * renaming a key in one method means renaming it in all four. Reading is strict: a missing key or
 * a null value throws IllegalArgumentException instead of falling back to a default. The checks
 * run in field order, so when several keys are bad the exception names cardBrand first, then
 * cardNumber, cardId and cardHash.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class CardListFragmentArgs(
    val cardBrand: String,
    val cardNumber: String,
    val cardId: String,
    val cardHash: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call; passing it to fromBundle yields an instance equal to this
     * one, because data class equality compares all four strings.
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
     * Uses the same four keys as toBundle, for code that receives its arguments through a
     * SavedStateHandle; fromSavedStateHandle reverses it.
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
        fun fromBundle(bundle: Bundle): CardListFragmentArgs {
            // Sets the class loader before the first read, so any unparcelling the bundle performs
            // uses the loader that loaded this class.
            bundle.classLoader = CardListFragmentArgs::class.java.classLoader
            // Each argument is checked in two steps: containsKey separates an absent key from a
            // key explicitly stored with null, and each case throws with its own message.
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
            // Reached only when all four values have passed their null checks, so smart casts let
            // them fill the non-null constructor parameters.
            return CardListFragmentArgs(__cardBrand, __cardNumber, __cardId, __cardHash)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardListFragmentArgs {
            // Follows fromBundle key for key, but these null-value messages lack the trailing
            // period, which matters to anything that matches on the exact text.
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
            return CardListFragmentArgs(__cardBrand, __cardNumber, __cardId, __cardHash)
        }
    }
}
