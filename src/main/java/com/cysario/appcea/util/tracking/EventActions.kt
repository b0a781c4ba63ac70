/*
 * A single deprecated constant for the click action. The annotation names its replacement.
 */
package com.cysario.appcea.util.tracking

/**
 * Constants for Event Actions
 */
@Deprecated(
    message = "To be refactored with home analytics",
    replaceWith = ReplaceWith("EventTracking.Action")
)
object EventActions {
    const val ACTION_CLICK = "clicou"
}
