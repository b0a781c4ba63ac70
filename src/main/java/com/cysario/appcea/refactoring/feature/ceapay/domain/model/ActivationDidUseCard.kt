/*
 * Status after a first card purchase, with available limit, overlimit and the formatted
 * last-update date and time.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

import java.math.BigDecimal

data class ActivationDidUseCard(
    val availableLimit: BigDecimal,
    val updatedAtDate: String,
    val updatedAtTime: String,
    val autoImportEnabled: Boolean,
    val cardLastDigits: String,
    val overlimit: BigDecimal,
) : CeaPayUserStatus
