/*
 * Supplies arrow, dropdown selector, navigation and indicator drawables, each typed by the
 * implementer's chosen T.
 */
package com.cysario.domain.boundary

interface IResourcesDrawable<T> {
    val arrowDown: T
    val arrowUp: T
    val greenDropdownSelector: T
    val blueDropdownSelector: T
    val grayDropdownSelector: T
    val navigationIcon: T
    val indicatorSelected: T
    val indicatorNotSelected: T
}
