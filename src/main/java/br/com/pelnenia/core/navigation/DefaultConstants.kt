/*
 * Holds a shared string key whose value is its own name.
 */
package br.com.pelnenia.core.navigation

object DefaultConstants {
    const val NAVIGATION_FEATURE_KEY = "NAVIGATION_FEATURE_KEY"
}
