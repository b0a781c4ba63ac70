/*
 * Describes one theme by a background color string that may be null.
 */
package tech.pritafen.eitri.android.models

data class Theme(val backgroundColor: String?)
