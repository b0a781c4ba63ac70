/*
 * Serializable profile holder whose eight fields all default to null, so callers can pass only
 * known values by name, leaving the rest null.
 */
package br.com.pelnenia.core.session.data.model.local

import java.io.Serializable

data class UserProfileLocalEntity(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val pictureURL: String? = null,
    val document: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val birthDate: String? = null
) : Serializable
