/*
 * Copies colour fields one-to-one between ColorViewModel and ColorDTO, in both directions.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.cysario.appcea.domian.model.ColorViewModel

fun ColorViewModel.toDto() = ColorDTO(
    color = this.color,
    name = this.name,
    link = this.link,
    image = this.image,
    hexColor = this.colorHexa
)

fun ColorDTO.toLegacyColorModel() = ColorViewModel().also {
    it.color = this.color
    it.name = this.name
    it.link = this.link
    it.image = this.image
    it.colorHexa = this.hexColor
}
