/*
 * Maps a product installment data record into the showcase's installment item, formatting its
 * value as currency and replacing a missing value or type with an empty string.
 */
@file:JvmName("InstallmentItemKt")

package com.cysario.appcea.refactoring.feature.showcase.model

import com.cysario.appcea.refactoring.feature.showcase.data.ProductInstallmentInfo
import ela.cea.app.common.util.extension.formatToCurrency
import ela.cea.app.common.util.extension.orZero

fun ProductInstallmentInfo.mapToInstallment() = InstallmentItem(
    value = value?.formatToCurrency() ?: "",
    quantity = quantity.orZero(),
    hasInterestRate = hasInterestRate,
    type = type ?: ""
)
