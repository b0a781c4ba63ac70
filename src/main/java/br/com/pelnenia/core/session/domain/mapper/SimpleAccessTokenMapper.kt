/*
 * Works like the JWT mappers but for the simple token. Here the token is nullable, and a null
 * passes unchanged through every conversion. The entity conversions are public, while toModel and
 * the model's toDto are internal to the module.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.token.SimpleAccessTokenDto
import br.com.pelnenia.core.session.data.model.local.token.SimpleAccessTokenLocalEntity
import br.com.pelnenia.core.session.domain.model.token.SimpleAccessToken

fun SimpleAccessTokenDto.toLocalEntity(): SimpleAccessTokenLocalEntity {
    return SimpleAccessTokenLocalEntity(
        token = this.token,
    )
}

fun SimpleAccessTokenLocalEntity.toDto(): SimpleAccessTokenDto {
    return SimpleAccessTokenDto(
        token = this.token,
    )
}

internal fun SimpleAccessTokenDto.toModel(): SimpleAccessToken {
    return SimpleAccessToken(
        token = this.token,
    )
}

internal fun SimpleAccessToken.toDto(): SimpleAccessTokenDto {
    return SimpleAccessTokenDto(
        token = this.token,
    )
}
