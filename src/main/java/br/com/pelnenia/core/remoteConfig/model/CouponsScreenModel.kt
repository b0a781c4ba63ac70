/*
 * Holds a single enable flag read from remote configuration.
 */
package br.com.pelnenia.core.remoteConfig.model

data class CouponsScreenModel(
    val enable: Boolean
)
