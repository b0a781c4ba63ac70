/*
 * Pairs an optional light theme with an optional dark theme.
 */
package tech.pritafen.eitri.android.models

data class ThemeConfig(val light: Theme?, val dark: Theme?)
