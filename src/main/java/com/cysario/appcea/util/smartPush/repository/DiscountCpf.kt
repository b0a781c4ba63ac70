/*
 * Holds a nullable CPF, sent as the setVoucher request body.
 */
package com.cysario.appcea.util.smartPush.repository

data class DiscountCpf(
    val cpf: String?
)
