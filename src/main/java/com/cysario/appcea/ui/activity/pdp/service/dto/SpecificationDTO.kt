/*
 * Carries one name/value specification that can be passed as a Parcelable, and converts it to the
 * domain Specifications object.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable

import com.cysario.appcea.domian.model.detail.Specifications

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecificationDTO(
    val name: String? = null,
    val value: String? = null
) : Parcelable

/**
 * Copies both fields through setters, passing null fields on unchanged.
 */
fun SpecificationDTO.toLegacySpecification(): Specifications{
    val specifications = Specifications()
    specifications.setName(this.name)
    specifications.setValue(this.value)

    return specifications
}
