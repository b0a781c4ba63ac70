/*
 * Copies the authorizer, link and isTester fields between the DTO, the local entity and the domain
 * model. The DTO is the hub: the entity and the model each convert only to and from it, so going
 * from entity to model takes toDto and then toModel. Values are copied as they are, with no
 * defaults or checks.
 */
package br.com.pelnenia.core.session.domain.mapper

import br.com.pelnenia.core.session.data.model.dto.CustomUserPropertiesDto
import br.com.pelnenia.core.session.data.model.local.CustomUserPropertiesLocalEntity
import br.com.pelnenia.core.session.domain.model.CustomUserProperties

fun CustomUserPropertiesDto.toLocalEntity(): CustomUserPropertiesLocalEntity {
    return CustomUserPropertiesLocalEntity(
        authorizer = this.authorizer,
        link = this.link,
        isTester = this.isTester,
    )
}

fun CustomUserPropertiesLocalEntity.toDto(): CustomUserPropertiesDto {
    return CustomUserPropertiesDto(
        authorizer = this.authorizer,
        link = this.link,
        isTester = this.isTester,
    )
}

fun CustomUserPropertiesDto.toModel(): CustomUserProperties {
    return CustomUserProperties(
        authorizer = this.authorizer,
        link = this.link,
        isTester = this.isTester,
    )
}

fun CustomUserProperties.toDto(): CustomUserPropertiesDto {
    return CustomUserPropertiesDto(
        authorizer = this.authorizer,
        link = this.link,
        isTester = this.isTester,
    )
}
