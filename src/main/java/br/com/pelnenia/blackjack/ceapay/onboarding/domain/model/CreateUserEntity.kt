/*
 * Carries an access key, cpf and password as one mutable Gson-mapped object, serialized under the
 * annotated JSON keys.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import com.google.gson.annotations.SerializedName

data class CreateUserEntity(
    @SerializedName("tokenSMS")
    var accessKey: String,
    @SerializedName("cpf")
    var cpf: String,
    @SerializedName("senhaCriptografada")
    var password: String
)
