/*
 * Pre-approved offer status, used only when there is no card data.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

import java.math.BigDecimal

data class AcquisitionPreApproved(
    val limit: BigDecimal,
    val discount: Int,
    val discountType: String,
) : CeaPayUserStatus
