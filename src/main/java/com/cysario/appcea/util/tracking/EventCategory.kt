/*
 * A single deprecated constant for the menu category. The annotation names its replacement.
 */
package com.cysario.appcea.util.tracking

/**
 * Constants for Event Categories
 */
@Deprecated(
    message = "To be refactored with home analytics",
    replaceWith = ReplaceWith("EventTracking.Category")
)
object EventCategory {
    const val CATEGORY_MENU = "menu"
}
