/*
 * One installment option, kept as ready-made strings for display text.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView

data class ProductInstallmentModel(
    val type: String,
    val quantity: String,
    val formattedValue: String
)
