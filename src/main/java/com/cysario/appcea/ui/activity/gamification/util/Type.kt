/*
 * Holds string keys that name input mask kinds: default, phone and date.
 */
package com.cysario.appcea.ui.activity.gamification.util

class Type {

    companion object {
        // Masks
        const val DEFAULT = "DEFAULT"
        const val PHONE = "PHONE"
        const val DATE = "DATE"
    }
}
