/*
 * Moves the JWT token string unchanged between the DTO, the local entity and the domain model. The
 * token is non-null on every side. The entity conversions are public, while the model conversions
 * are internal to the module.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.token.JWTAccessTokenDto
import br.com.pelnenia.core.session.data.model.local.token.JWTAccessTokenLocalEntity
import br.com.pelnenia.core.session.domain.model.token.JWTAccessToken

fun JWTAccessTokenDto.toLocalEntity(): JWTAccessTokenLocalEntity {
    return JWTAccessTokenLocalEntity(
        token = this.token,
    )
}

fun JWTAccessTokenLocalEntity.toDto(): JWTAccessTokenDto {
    return JWTAccessTokenDto(
        token = this.token,
    )
}

internal fun JWTAccessTokenDto.toModel(): JWTAccessToken {
    return JWTAccessToken(
        token = this.token,
    )
}

internal fun JWTAccessToken.toDto(): JWTAccessTokenDto {
    return JWTAccessTokenDto(
        token = this.token,
    )
}
