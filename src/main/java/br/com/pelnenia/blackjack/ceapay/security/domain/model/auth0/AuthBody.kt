/*
 * Gson-serialized authentication request body with two request forms. One form sends cpf plus the
 * encrypted password as senhaCriptografada. The other sends only refreshToken. Each factory sets
 * the fields of the other form to null.
 */
package br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0

import com.google.gson.annotations.SerializedName

data class AuthBody(
    @SerializedName("cpf")
    val cpf: String? = null,

    @SerializedName("senhaCriptografada")
    var passwordEncrypted: String? = null,

    @SerializedName("refreshToken")
    var refreshToken: String? = null
) {
    companion object {

        fun makeWithDefaults(
            cpf: String,
            passwordEncrypted: String
        ) = AuthBody(
            cpf = cpf,
            passwordEncrypted = passwordEncrypted,
            refreshToken = null
        )

        /**
         * A null token is accepted here, and it produces a body whose three fields are all null.
         */
        fun refreshToken(
            refreshToken: String?
        ) = AuthBody(
            cpf = null,
            passwordEncrypted = null,
            refreshToken = refreshToken
        )

    }
}
