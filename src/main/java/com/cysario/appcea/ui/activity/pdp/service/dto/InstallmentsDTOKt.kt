/*
 * Maps installments between the legacy view model and the parcelable DTO, copying the count, value
 * and name one field at a time.
 */
@file:JvmName("InstallmentsDTOKt")

package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.InstallmentsViewModel

fun InstallmentsViewModel.toDto(): InstallmentsDTO {
    return InstallmentsDTO(
        numberOfInstallments = numberOfInstallments,
        value = value,
        name = name,
    )
}

fun InstallmentsDTO.toLegacyInstallmentsModel(): InstallmentsViewModel {
    return InstallmentsViewModel().apply {
        // The labelled this refers to the DTO, because inside apply an unqualified name would
        // resolve to the model's own field.
        this.name = this@toLegacyInstallmentsModel.name
        numberOfInstallments = this@toLegacyInstallmentsModel.numberOfInstallments
        value = this@toLegacyInstallmentsModel.value
    }
}
