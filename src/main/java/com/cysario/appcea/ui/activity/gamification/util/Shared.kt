/*
 * Groups string keys for message and mission template types as companion constants, plus a
 * three-state enum for product selection.
 */
package com.cysario.appcea.ui.activity.gamification.util

// Msg template types
class Shared {

    companion object {
        // Static
        const val TEXT = "TEXT"

        // Custom
        const val SIMPLE_WITH_BUTTON = "SIMPLEWITHBUTTON"
        const val TWO_DESCRIPTION = "TWODESCRIPTION"
        const val WHISH_LIST_WITH_BUTTON = "WISHLISTWITHBUTTON"
        const val SHARE_LOOK = "SHARETHUMBNAILWITHBUTTON"
        /**
         * The value is the string GROUP, so comparisons match GROUP and not text that resembles
         * the constant's name.
         */
        const val REGISTER_CHILD = "GROUP"
        const val BADGE_SCREEN = "BADGE_SCREEN"
        const val CHECK_VERTICAL = "CHECK_VERTICAL"
        const val CHECK_HORIZONTAL = "CHECK_HORIZONTAL"

        // Missions
        const val TYPE_SIMPLE = "MISSIONSIMPLE"                                // TX
        const val TYPE_SIMPLE_WITH_BUTTON = "MISSIONSIMPLEWITHBUTTON"          // TX + BUTTON
        const val TYPE_DOUBLE_PICS = "TYPE_DOUBLE_PICS"
        /**
         * The stored value is TAPAREA, which is the string that gets matched.
         */
        const val TYPE_TAKE_LOOK = "TAPAREA"
        const val TYPE_ALERT = "TYPE_ALERT"
        const val TYPE_CONGRATS = "TYPE_CONGRATS"
        const val TYPE_TUTORIAL_DEFAULT = "TYPE_TUTORIAL_DEFAULT"
        const val TYPE_TUTORIAL_ACTIONS = "TYPE_TUTORIAL_ACTIONS"
    }


    /**
     * Three states of a product selection: nothing in the list, some items selected, or all items
     * selected.
     */
    enum class ProductValidation {
        EMPTY_LIST, PARTIAL_SELECTED, FULL_SELECTED;
    }
}
