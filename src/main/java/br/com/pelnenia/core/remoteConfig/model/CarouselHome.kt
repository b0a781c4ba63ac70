/*
 * Home carousel flag; without SerializedName, Gson maps the JSON key enabled.
 */
package br.com.pelnenia.core.remoteConfig.model

data class CarouselHome(
    val enabled: Boolean
)
