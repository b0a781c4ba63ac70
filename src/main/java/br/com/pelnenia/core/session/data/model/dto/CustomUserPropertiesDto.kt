/*
 * Holds optional custom user properties; every field is nullable and has no default.
 */
package br.com.pelnenia.core.session.data.model.dto

data class CustomUserPropertiesDto(
    val authorizer: String?,
    val link: String?,
    val isTester: Boolean?
)
