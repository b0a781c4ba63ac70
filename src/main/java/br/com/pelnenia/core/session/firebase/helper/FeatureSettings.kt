/*
 * Groups two string constants used as setting key names.
 */
package br.com.pelnenia.core.session.firebase.helper

object FeatureSettings {
    const val TITLE = "title"
    const val CLEAR_BAG = "clear_bag"
}
