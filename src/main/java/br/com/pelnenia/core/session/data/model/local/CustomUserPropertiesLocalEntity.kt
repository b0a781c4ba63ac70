/*
 * Serializable value holder for three optional user properties, each possibly null.
 */
package br.com.pelnenia.core.session.data.model.local

import java.io.Serializable

data class CustomUserPropertiesLocalEntity(
    val authorizer: String?,
    val link: String?,
    val isTester: Boolean?
) : Serializable
