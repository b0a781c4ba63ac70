/*
 * Holds email and fidelity opt-in flags; each defaults to null, so unset differs from false.
 */
package br.com.pelnenia.core.session.domain.model

data class UserPreferences(
    val acceptEmails: Boolean? = null,
    val optInFidelity: Boolean? = null,
    val optInFidelityEmail: Boolean? = null,
    val optInFidelitySms: Boolean? = null
)
