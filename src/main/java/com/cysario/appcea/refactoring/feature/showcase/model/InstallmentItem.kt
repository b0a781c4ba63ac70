/*
 * One installment option shown in the showcase, with already formatted text values.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

data class InstallmentItem(val value: String, val quantity: Int, val hasInterestRate: Boolean?, val type: String)
