/*
 * Pairs two nullable invoice identification strings in a Serializable value.
 */
package com.cysario.appcea.domian.model.cart

import java.io.Serializable

data class PaymentsInfo(
    val bankIssuedInvoiceIdentificationNumber: String?,
    val bankIssuedInvoiceIdentificationNumberFormatted: String?
) : Serializable {
    /**
     * Lists both fields by name, in the same shape as a data class's default toString.
     */
    override fun toString(): String = "PaymentsInfo(" +
        "bankIssuedInvoiceIdentificationNumber=${bankIssuedInvoiceIdentificationNumber}, " +
        "bankIssuedInvoiceIdentificationNumberFormatted=${bankIssuedInvoiceIdentificationNumberFormatted}" +
        ")"
}
