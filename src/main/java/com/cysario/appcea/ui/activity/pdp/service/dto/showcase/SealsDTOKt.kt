/*
 * Converts the plus-size seal in both directions, between SealsViewModel's isPlusSize and
 * SealsDTO's plusSize.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.cysario.appcea.domian.model.SealsViewModel

fun SealsViewModel.toDto() = SealsDTO(
    plusSize = this.isPlusSize
)

fun SealsDTO.toLegacySeals() = SealsViewModel().also {
    it.isPlusSize = this.plusSize
}
