/*
 * Holds the tab menu as an EitriCustomAbstractTabUI instance, which TabViewInput pairs with its
 * array of tab items.
 */
package tech.pritafen.eitri.android.publicModels

import tech.pritafen.eitri.android.customNavigation.EitriCustomAbstractTabUI

data class TabViewLayout(
    val menuFragment: EitriCustomAbstractTabUI
)
