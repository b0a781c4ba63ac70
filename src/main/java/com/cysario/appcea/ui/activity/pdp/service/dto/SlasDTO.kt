/*
 * Groups the shipping options, plus a message that may be null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

data class SlasDTO(
    val slas: List<SlaItemDTO>,
    val message: String?
)
