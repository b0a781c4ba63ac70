/*
 * Gson shape of the address payload; each field is filled from the JSON key in its annotation, for
 * example "municipio" into city and "uf" into federalUnit.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address

import com.google.gson.annotations.SerializedName

data class AddressData(
    @SerializedName("bairro")
    val neighborhood: String,
    @SerializedName("cep")
    val zipcode: String,
    @SerializedName("logradouro")
    val street: String,
    @SerializedName("municipio")
    val city: String,
    @SerializedName("tipoLogradouro")
    val typeAddress: String,
    @SerializedName("uf")
    val federalUnit: String
)
