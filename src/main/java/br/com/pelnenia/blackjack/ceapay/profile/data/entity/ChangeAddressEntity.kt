/*
 * Gson-mapped body pairing an optional address under "endereco" with a mutable, nullable token.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import com.google.gson.annotations.SerializedName

data class ChangeAddressEntity(
    @SerializedName("endereco")
    val address: AddressEntity? = null,
    @SerializedName("token")
    var token: String? = null
)
