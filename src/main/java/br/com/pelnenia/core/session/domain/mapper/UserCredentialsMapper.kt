/*
 * Converts email and password credentials among DTO, local entity and domain model, and writes the
 * entity into LocalStorage. Data flows from the DTO into the entity, and saveIn then stores each
 * non-blank field.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.UserCredentialsDto
import br.com.pelnenia.core.session.data.model.local.UserCredentialsLocalEntity
import br.com.pelnenia.core.session.domain.model.UserCredentials
import br.com.pelnenia.core.storage.LocalStorage

fun UserCredentialsDto.toLocalEntity(): UserCredentialsLocalEntity {
    return UserCredentialsLocalEntity(
        email = this.email,
        password = this.password,
    )
}

fun UserCredentialsDto.toModel(): UserCredentials {
    return UserCredentials(
        email = this.email,
        password = this.password,
    )
}

fun UserCredentials.toDto(): UserCredentialsDto {
    return UserCredentialsDto(
        email = this.email,
        password = this.password,
    )
}

/**
 * Uses the same user_email key as UserProfileLocalEntity.saveIn, so each call overwrites the
 * other's email. A blank or null field leaves the old stored value in place.
 */
fun UserCredentialsLocalEntity.saveIn(storage: LocalStorage) {
    if (!this.email.isNullOrBlank()) storage.putSensitive(key = "user_email", this.email)
    if (!this.password.isNullOrBlank()) storage.putSensitive(key = "user_password", this.password)
}
