/*
 * Converts fingerprint data among DTO, local entity and domain model, and saves the entity's
 * fields to LocalStorage. Gender is a GenderEnum in the DTO and the model but its string value in
 * the entity, so only the entity conversions change its form. saveIn works on the entity, so DTO
 * data must go through toLocalEntity first.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.FingerprintDataDto
import br.com.pelnenia.core.session.data.model.local.FingerprintDataLocalEntity
import br.com.pelnenia.core.session.domain.model.FingerprintData
import br.com.pelnenia.core.session.domain.model.enums.GenderEnum
import br.com.pelnenia.core.storage.LocalStorage

/**
 * A null gender stays null; otherwise the enum's value string is kept.
 */
fun FingerprintDataDto.toLocalEntity(): FingerprintDataLocalEntity {
    return FingerprintDataLocalEntity(
        email = this.email,
        password = this.password,
        firstName = this.firstName,
        lastName = this.lastName,
        gender = this.gender?.value,
    )
}

fun FingerprintDataLocalEntity.toDto(): FingerprintDataDto {
    return FingerprintDataDto(
        email = this.email,
        password = this.password,
        firstName = this.firstName,
        lastName = this.lastName,
        gender = GenderEnum.fromValue(this.gender),
    )
}

fun FingerprintDataDto.toModel(): FingerprintData {
    return FingerprintData(
        email = this.email,
        password = this.password,
        firstName = this.firstName,
        lastName = this.lastName,
        gender = this.gender,
    )
}

fun FingerprintData.toDto(): FingerprintDataDto {
    return FingerprintDataDto(
        email = this.email,
        password = this.password,
        firstName = this.firstName,
        lastName = this.lastName,
        gender = this.gender,
    )
}

/**
 * Null or blank fields are skipped, which leaves any value already stored under that key. The name
 * and gender keys match those in UserProfileLocalEntity.saveIn, so whichever call runs later wins.
 */
fun FingerprintDataLocalEntity.saveIn(storage: LocalStorage) {
    if (!this.email.isNullOrBlank()) storage.putSensitive(key = "fingerprint_email", this.email)
    if (!this.firstName.isNullOrBlank()) storage.putSensitive(key = "user_first_name", this.firstName)
    if (!this.lastName.isNullOrBlank()) storage.putSensitive(key = "user_last_name", this.lastName)
    // GenderEnum.NA's value is treated like an absent gender and is never written.
    if (!this.gender.isNullOrBlank() && this.gender != GenderEnum.NA.value) {
        storage.putSensitive(key = "user_gender", this.gender)
    }
    // The password goes under fingerprint_password, a different key from the user_password that
    // UserCredentialsLocalEntity.saveIn writes.
    if (!this.password.isNullOrBlank()) storage.putSensitive(key = "fingerprint_password", this.password)
}
