/*
 * Holds whether the action row is shown and whether its wishlist button is selected.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.actions

data class ActionUiModel(
    val enabled: Boolean = false,
    val favorite: Boolean = false
)
