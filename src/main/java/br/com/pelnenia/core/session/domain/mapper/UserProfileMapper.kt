/*
 * Converts user profile data among DTO, local entity and domain model, and writes the entity's
 * fields into LocalStorage. Gender is a GenderEnum in the DTO and the model but its value string
 * in the entity, while birthDate is copied as it is. The entity converts only toward storage:
 * toLocalEntity produces what saveIn writes.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.UserProfileDto
import br.com.pelnenia.core.session.data.model.local.UserProfileLocalEntity
import br.com.pelnenia.core.session.domain.model.UserProfile
import br.com.pelnenia.core.session.domain.model.enums.GenderEnum
import br.com.pelnenia.core.storage.LocalStorage

/**
 * Gender becomes its string value, or null when absent; saveIn later skips both null and NA.
 */
fun UserProfileDto.toLocalEntity(): UserProfileLocalEntity {
    return UserProfileLocalEntity(
        email = this.email,
        firstName = this.firstName,
        lastName = this.lastName,
        pictureURL = this.pictureURL,
        document = this.document,
        phone = this.phone,
        gender = this.gender?.value,
        birthDate = this.birthDate
    )
}

fun UserProfileDto.toModel(): UserProfile {
    return UserProfile(
        email = this.email,
        firstName = this.firstName,
        lastName = this.lastName,
        pictureURL = this.pictureURL,
        document = this.document,
        phone = this.phone,
        gender = this.gender,
        birthDate = this.birthDate,
    )
}

fun UserProfile.toDto(): UserProfileDto {
    return UserProfileDto(
        email = this.email,
        firstName = this.firstName,
        lastName = this.lastName,
        pictureURL = this.pictureURL,
        document = this.document,
        phone = this.phone,
        gender = this.gender,
        birthDate = this.birthDate
    )
}

/**
 * Each key is written only for a non-blank field, so missing values never clear what is already
 * stored. The user_email key is shared with UserCredentialsLocalEntity.saveIn, and the name and
 * gender keys with FingerprintDataLocalEntity.saveIn, so the last call wins.
 */
fun UserProfileLocalEntity.saveIn(storage: LocalStorage) {
    if (!this.email.isNullOrBlank()) storage.putSensitive(key = "user_email", this.email)
    if (!this.firstName.isNullOrBlank()) storage.putSensitive(key = "user_first_name", this.firstName)
    if (!this.lastName.isNullOrBlank()) storage.putSensitive(key = "user_last_name", this.lastName)
    if (!this.pictureURL.isNullOrBlank()) storage.putSensitive(key = "user_picture_url", this.pictureURL)
    if (!this.document.isNullOrBlank()) storage.putSensitive(key = "user_document", this.document)
    if (!this.phone.isNullOrBlank()) storage.putSensitive(key = "user_phone", this.phone)
    // NA counts as no gender, so a profile with NA keeps any gender saved earlier.
    if (!this.gender.isNullOrBlank() && this.gender != GenderEnum.NA.value) {
        storage.putSensitive(key = "user_gender", this.gender)
    }
    if (!this.birthDate.isNullOrBlank()) storage.putSensitive(key = "user_birth_date", birthDate)
}
