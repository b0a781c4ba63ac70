/*
 * Optional consent flags; each defaults to null, so an unset flag stays distinct from false.
 */
package br.com.pelnenia.core.session.data.model.dto

data class UserPreferencesDto(
    val acceptEmails: Boolean? = null,
    val optInFidelity: Boolean? = null,
    val optInFidelityEmail: Boolean? = null,
    val optInFidelitySms: Boolean? = null
)
