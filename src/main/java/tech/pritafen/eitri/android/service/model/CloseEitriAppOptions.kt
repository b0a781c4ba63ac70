/*
 * Options for closing an app; closeStack may be null when unspecified.
 */
package tech.pritafen.eitri.android.service.model

data class CloseEitriAppOptions(
    val closeStack: Boolean?,
)
