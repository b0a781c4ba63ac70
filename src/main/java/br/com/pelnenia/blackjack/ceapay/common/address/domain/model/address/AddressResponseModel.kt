/*
 * Gson envelope of an address response: the address under "data" plus lists of error and link
 * strings, which AddressMapper doesn't read.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address

import com.google.gson.annotations.SerializedName

data class AddressResponseModel(
    @SerializedName("data")
    val addressData: AddressData,
    @SerializedName("errors")
    val errors: List<String>,
    @SerializedName("links")
    val links: List<String>,
)
