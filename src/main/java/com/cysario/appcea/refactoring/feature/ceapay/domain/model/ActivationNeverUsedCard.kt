/*
 * Carries one user status case with the card's available limit, overlimit, discount settings,
 * auto-import flag and last digits.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

import java.math.BigDecimal

data class ActivationNeverUsedCard(
    val availableLimit: BigDecimal,
    val discount: Int,
    val discountType: String,
    val autoImportEnabled: Boolean,
    val cardLastDigits: String,
    val overlimit: BigDecimal
) : CeaPayUserStatus
