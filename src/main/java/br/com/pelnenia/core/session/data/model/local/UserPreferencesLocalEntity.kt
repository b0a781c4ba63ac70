/*
 * Serializable holder of four optional boolean flags; all default to null, so a no-argument call
 * sets none.
 */
package br.com.pelnenia.core.session.data.model.local

import java.io.Serializable

data class UserPreferencesLocalEntity(
    val acceptEmails: Boolean? = null,
    val optInFidelity: Boolean? = null,
    val optInFidelityEmail: Boolean? = null,
    val optInFidelitySms: Boolean? = null
) : Serializable
