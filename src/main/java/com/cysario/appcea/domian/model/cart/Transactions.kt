/*
 * Serializable holder of payments; defaults to an empty list but accepts null.
 */
package com.cysario.appcea.domian.model.cart

import java.io.Serializable

data class Transactions(
    val payments: List<PaymentsInfo>? = emptyList()
) : Serializable
