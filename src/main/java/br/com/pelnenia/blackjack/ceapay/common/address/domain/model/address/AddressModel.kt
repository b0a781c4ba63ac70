/*
 * Address used after mapping, with the same six fields as AddressData but no JSON key annotations.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address

data class AddressModel(
    val neighborhood: String,
    val zipcode: String,
    val street: String,
    val city: String,
    val typeAddress: String,
    val federalUnit: String
)
