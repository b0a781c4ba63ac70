/*
 * Pairs an enable flag with a PixSettings block of related options.
 */
package br.com.pelnenia.core.remoteConfig.model

data class PixConfiguration(
    val enable: Boolean,
    val settings: PixSettings
)
