/*
 * Copies the four opt-in flags (acceptEmails, optInFidelity, optInFidelityEmail and
 * optInFidelitySms) field by field between the DTO, the local entity and the domain model. The DTO
 * sits in the middle: the entity and the model each convert only to and from it. Unlike the other
 * mappers, nothing here writes to LocalStorage, and no default or check is applied.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.UserPreferencesDto
import br.com.pelnenia.core.session.data.model.local.UserPreferencesLocalEntity
import br.com.pelnenia.core.session.domain.model.UserPreferences

/**
 * A new flag must be added to all four functions; otherwise it is silently dropped on whichever
 * path lacks it.
 */
fun UserPreferencesDto.toLocalEntity(): UserPreferencesLocalEntity {
    return UserPreferencesLocalEntity(
        acceptEmails = this.acceptEmails,
        optInFidelity = this.optInFidelity,
        optInFidelityEmail = this.optInFidelityEmail,
        optInFidelitySms = this.optInFidelitySms,
    )
}

fun UserPreferencesLocalEntity.toDto(): UserPreferencesDto {
    return UserPreferencesDto(
        acceptEmails = this.acceptEmails,
        optInFidelity = this.optInFidelity,
        optInFidelityEmail = this.optInFidelityEmail,
        optInFidelitySms = this.optInFidelitySms,
    )
}

fun UserPreferencesDto.toModel(): UserPreferences {
    return UserPreferences(
        acceptEmails = this.acceptEmails,
        optInFidelity = this.optInFidelity,
        optInFidelityEmail = this.optInFidelityEmail,
        optInFidelitySms = this.optInFidelitySms,
    )
}

fun UserPreferences.toDto(): UserPreferencesDto {
    return UserPreferencesDto(
        acceptEmails = this.acceptEmails,
        optInFidelity = this.optInFidelity,
        optInFidelityEmail = this.optInFidelityEmail,
        optInFidelitySms = this.optInFidelitySms,
    )
}
