/*
 * Holds one non-null text string for clipboard operations.
 */
package tech.pritafen.eitri.android.service.model

data class ClipboardTextModel(
    val text: String
)
