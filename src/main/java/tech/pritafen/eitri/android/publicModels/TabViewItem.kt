/*
 * Wraps a single RunInput, so each tab item carries its own context, identifiers and initial
 * parameters.
 */
package tech.pritafen.eitri.android.publicModels

data class TabViewItem(
    val runInput: RunInput
)
